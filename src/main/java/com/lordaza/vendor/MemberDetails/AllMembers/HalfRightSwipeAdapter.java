/*
 * Binds units into rows that show a floor header, the unit as block name, dash and unit name, and
 * the member's name. The header comes from the unit's own floor_name and is hidden when that is
 * empty, except that the first row falls back to the adapter's floorName. The call, email, profile
 * and chat buttons pass the row's unit to the ActionInterface given through setUp, which has to be
 * set before a button is tapped.
 */
package com.lordaza.vendor.MemberDetails.AllMembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.MemberDetails.response.MemberResponse;
import com.lordaza.vendor.R;

import java.util.List;

/**
 * The unit list: a row per unit with the unit, its member's name and the action buttons, headed by
 * the floor name where a new floor starts (the first row falls back to the given floor name).
 */
public class HalfRightSwipeAdapter extends RecyclerView.Adapter<HalfRightSwipeAdapter.UnitHolder> {
    private final List<MemberResponse.Unit> list;
    private final String floorName;
    private final String blockName;
    private final Context context;
    private ActionInterface actionInterface;

    public interface ActionInterface {
        void addPerson(MemberResponse.Unit data);

        void info(MemberResponse.Unit data);

        void call(MemberResponse.Unit data);

        void location(MemberResponse.Unit data);

        void chat(MemberResponse.Unit data);

        void profile(MemberResponse.Unit data);

        void email(MemberResponse.Unit data);
    }

    public HalfRightSwipeAdapter(List<MemberResponse.Unit> list, String floorName, String blockName, Context context) {
        this.list = list;
        this.floorName = floorName;
        this.blockName = blockName;
        this.context = context;
    }

    public void setUp(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitHolder(LayoutInflater.from(context).inflate(R.layout.row_member_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnitHolder holder, int position) {
        MemberResponse.Unit unit = list.get(position);
        String floor = unit.getFloor_name();
        // Only position 0 falls back. With floorName "First" and two units whose floor_name is "",
        // the first row shows "First" and the second shows no header.
        if (floor.isEmpty() && position == 0) {
            floor = floorName;
        }
        holder.tvFloorName.setText(floor);
        // Visibility is set both ways on every bind because holders are recycled, and a row that
        // had a header may be reused for one that has none.
        holder.tvFloorName.setVisibility(floor.isEmpty() ? View.GONE : View.VISIBLE);
        // With blockName "A" and unit name "101", the row reads "A-101".
        holder.tvUnitName.setText(blockName + "-" + unit.getUnitName());
        holder.tvMemberName.setText(unit.getUserFullName());
        // The listeners are replaced on each bind, so a recycled holder reports its current unit.
        holder.btnCall.setOnClickListener(v -> actionInterface.call(unit));
        holder.btnEmail.setOnClickListener(v -> actionInterface.email(unit));
        holder.btnProfile.setOnClickListener(v -> actionInterface.profile(unit));
        holder.btnChat.setOnClickListener(v -> actionInterface.chat(unit));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class UnitHolder extends RecyclerView.ViewHolder {
        final TextView tvFloorName, tvUnitName, tvMemberName, btnCall, btnEmail, btnProfile, btnChat;

        UnitHolder(View view) {
            super(view);
            tvFloorName = view.findViewById(R.id.tvFloorName);
            tvUnitName = view.findViewById(R.id.tvUnitName);
            tvMemberName = view.findViewById(R.id.tvMemberName);
            btnCall = view.findViewById(R.id.btnCall);
            btnEmail = view.findViewById(R.id.btnEmail);
            btnProfile = view.findViewById(R.id.btnProfile);
            btnChat = view.findViewById(R.id.btnChat);
        }
    }
}
