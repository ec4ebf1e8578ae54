/*
 * Loads the member list once through getMemberList and filters it locally. members holds
 * everything received, shown holds the current matches, and the inner adapter draws only shown.
 * search rebuilds shown from members for the current text, on every keystroke and again when the
 * load finishes, so text typed before the data arrived is applied then. A tapped row opens
 * NewMemberDetailsActivity with the member's id and full name as extras.
 */
package com.lordaza.vendor.MemberDetails.SearchMember;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.MemberDetails.MemberFullDetails.NewMemberDetailsActivity;
import com.lordaza.vendor.MemberDetails.response.MemberListResponse;
import com.lordaza.vendor.R;
import com.lordaza.vendor.utils.BaseActivityClass;
import com.lordaza.vendor.utils.FincasysEditText;
import com.lordaza.vendor.utils.Tools;
import com.lordaza.vendor.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/** Lists the members and narrows them by name, unit or mobile as the user types; a tap opens the profile. */
public class SearchMemberActivity extends BaseActivityClass {
    /**
     * This list is filled only on a successful load and is never cleared here; it is the source
     * that search filters.
     */
    private final List<MemberListResponse.Member> members = new ArrayList<>();
    /**
     * This list is rebuilt only by search and is what the adapter counts and binds.
     */
    private final List<MemberListResponse.Member> shown = new ArrayList<>();
    private final MemberAdapter adapter = new MemberAdapter();
    private FincasysEditText et_search;
    private View ps_bar;
    private TextView tv_no_data;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, Intent intent) {
        et_search = findViewById(R.id.et_search);
        ps_bar = findViewById(R.id.ps_bar);
        tv_no_data = findViewById(R.id.tv_no_data);
        RecyclerView rv_members = findViewById(R.id.rv_members);
        rv_members.setLayoutManager(new LinearLayoutManager(this));
        rv_members.setAdapter(adapter);
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Results are observed on a new thread, so both handlers move back with runOnUiThread
        // before touching views or either list.
        restCall.GetMemberList("getMemberList", "1", "", "", "", preferenceManager.getRegisteredUserId(), "0", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(response -> runOnUiThread(() -> {
                    ps_bar.setVisibility(View.GONE);
                    if (VariableBag.SUCSESS_CODE.equals(response.getStatus())) {
                        members.addAll(response.getMembers());
                    }
                    // This also runs on a failed status. With no members, shown stays empty and
                    // the no-data text appears, because the progress bar is already hidden.
                    search(et_search.getText().toString());
                }), error -> runOnUiThread(() -> {
                    ps_bar.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                }));
    }

    private void search(String text) {
        // The query is trimmed and lower-cased, so "  Ann " matches "ANNA", and an empty query
        // matches every member.
        String query = text.trim().toLowerCase();
        shown.clear();
        for (MemberListResponse.Member member : members) {
            // The name and the block-unit text are compared without case, and the mobile as typed.
            // The query "a-1" matches block "A" with unit "101" through its "A-101" text.
            if (member.getUserFullName().toLowerCase().contains(query) || unit(member).toLowerCase().contains(query) || member.getUserMobile().contains(query)) {
                shown.add(member);
            }
        }
        adapter.notifyDataSetChanged();
        // The no-data text appears only when nothing matches and loading is over, so it stays
        // hidden while the progress bar is visible.
        tv_no_data.setVisibility(shown.isEmpty() && ps_bar.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private static String unit(MemberListResponse.Member member) {
        return member.getBlockName() + "-" + member.getUnitName();
    }

    private class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_member, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MemberListResponse.Member member = shown.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(member.getUserFullName());
            ((TextView) holder.itemView.findViewById(R.id.tv_unit)).setText(unit(member));
            // The profile screen looks the member up by id and uses the name as its title.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(SearchMemberActivity.this, NewMemberDetailsActivity.class)
                    .putExtra("recidentId", member.getUserId())
                    .putExtra("recidentName", member.getUserFullName())));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
