/*
 * Builds the filter dialog from the block, floor and category lists given to the constructor, each
 * leading with an "all" entry at position 0, plus the blood group and radius arrays from
 * resources. The chosen positions live in int fields, not in the views, so they come back when the
 * view is rebuilt on the next showing of this same fragment. Apply stores the positions and maps
 * them back to ids or labels for the FilterInterface set through setup. Remove zeroes them and
 * calls removeFilter.
 */
package com.lordaza.vendor.MemberDetails.AllMembers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lordaza.vendor.MemberDetails.response.BlockResponse;
import com.lordaza.vendor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The member filter: block (all is sent as "-1"), floor, blood group, professional type and, when
 * showRadius, a radius. Apply sends the choices ("" for "all" and for what it has no control for);
 * the choices stay for the next showing.
 */
public class NewFilterFragment extends DialogFragment {
    public boolean showRadius;
    private final List<BlockResponse.Block> blocks;
    private final List<FliterFloorName> floors;
    private final List<String> businessCategories;
    private FilterInterface filterInterface;
    /**
     * These are spinner positions, where 0 means "all" and any other value n stands for entry n -
     * 1 of the matching constructor list.
     */
    private int block, floor, bloodGroup, professionalType, radius;

    public interface FilterInterface {
        void filter(String Block, String FloorID, String Radius, String Person_Name, String Person_last_name, String Representative, String Company_Name, String Unit_Name, String SelectedProfession, String BloodGroup, String ProfessionalType);

        void removeFilter();
    }

    public NewFilterFragment(List<BlockResponse.Block> blocks, List<FliterFloorName> floors, List<String> businessCategories) {
        this.blocks = blocks;
        this.floors = floors;
        this.businessCategories = businessCategories;
    }

    public void setup(FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_filter, container, false);
        List<String> blockNames = new ArrayList<>(), floorNames = new ArrayList<>(), types = new ArrayList<>();
        String all = getString(R.string.member_all);
        blockNames.add(all);
        floorNames.add(all);
        types.add(all);
        for (BlockResponse.Block item : blocks) {
            blockNames.add(item.getBlockName());
        }
        for (FliterFloorName item : floors) {
            floorNames.add(item.getFloorName());
        }
        types.addAll(businessCategories);
        // Each spinner reopens at its saved position, and the positions index the lists as they
        // are built here from the constructor arguments.
        Spinner spBlock = spinner(view, R.id.spBlock, blockNames, block);
        Spinner spFloor = spinner(view, R.id.spFloor, floorNames, floor);
        Spinner spBloodGroup = spinner(view, R.id.spBloodGroup, Arrays.asList(getResources().getStringArray(R.array.member_blood_groups)), bloodGroup);
        Spinner spProfessionalType = spinner(view, R.id.spProfessionalType, types, professionalType);
        Spinner spRadius = spinner(view, R.id.spRadius, Arrays.asList(getResources().getStringArray(R.array.member_radius)), radius);
        // The radius row is hidden, not removed. When showRadius is false, Apply ignores the
        // radius spinner and sends "".
        view.findViewById(R.id.layRadius).setVisibility(showRadius ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.btnApply).setOnClickListener(v -> {
            block = spBlock.getSelectedItemPosition();
            floor = spFloor.getSelectedItemPosition();
            bloodGroup = spBloodGroup.getSelectedItemPosition();
            professionalType = spProfessionalType.getSelectedItemPosition();
            // The radius is also reset to 0 while hidden, so a later showing with showRadius true
            // starts at "all".
            radius = showRadius ? spRadius.getSelectedItemPosition() : 0;
            // For example, a block spinner at 2 sends the id of blocks.get(1), while at 0 it sends
            // "-1" and the other zeros send "". Block and floor send ids, blood group and radius
            // the shown label, and type the category string; the six arguments in between are
            // always "".
            filterInterface.filter(block == 0 ? "-1" : blocks.get(block - 1).getBlockId(),
                    floor == 0 ? "" : floors.get(floor - 1).getFloorId(),
                    radius == 0 ? "" : spRadius.getSelectedItem().toString(),
                    "", "", "", "", "", "",
                    bloodGroup == 0 ? "" : spBloodGroup.getSelectedItem().toString(),
                    professionalType == 0 ? "" : businessCategories.get(professionalType - 1));
        });
        view.findViewById(R.id.btnRemove).setOnClickListener(v -> {
            // Zeroing the fields makes the next showing open on "all" everywhere. The spinners on
            // screen are not moved.
            block = floor = bloodGroup = professionalType = radius = 0;
            filterInterface.removeFilter();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the dialog window exists, it is widened to the full screen width, with its height
        // following the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Spinner spinner(View view, int id, List<String> items, int selection) {
        Spinner spinner = view.findViewById(id);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The fields hold the choices; a restored spinner state would undo Remove's reset.
        spinner.setSaveEnabled(false);
        spinner.setSelection(selection);
        return spinner;
    }
}
