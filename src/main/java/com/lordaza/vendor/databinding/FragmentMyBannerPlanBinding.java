/*
 * Holds typed references to the FrameLayout root and to three child views: the plan list, the
 * no-data panel and the progress bar. inflate builds the layout and always hands its root to bind.
 * bind looks up each child in a fixed order and throws on the first one it cannot find, naming
 * that view's id in the message.
 */
package com.lordaza.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.R;

/** The view binding of fragment_my_banner_plan.xml, as the view-binding generator writes it. */
public final class FragmentMyBannerPlanBinding {
    /**
     * This is the layout's own root, returned by getRoot for use as a fragment view.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The field name keeps the layout id's capital letter as it stands.
     */
    @NonNull
    public final RecyclerView ListBannerPlan;
    @NonNull
    public final LinearLayout linLayNoData;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so only bind creates instances, and only after all three lookups succeed.
     */
    private FragmentMyBannerPlanBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView ListBannerPlan,
            @NonNull LinearLayout linLayNoData, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ListBannerPlan = ListBannerPlan;
        this.linLayNoData = linLayNoData;
        this.progressBar = progressBar;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBannerPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and then adds the root by hand, so the value bound is the
        // layout's root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_my_banner_plan, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBannerPlanBinding bind(@NonNull View rootView) {
        // id always holds the id currently being sought, so after a failed lookup it names the
        // missing view. For example, if linLayNoData is absent, the message ends in
        // "id/linLayNoData".
        int id = R.id.ListBannerPlan;
        RecyclerView ListBannerPlan = rootView.findViewById(id);
        if (ListBannerPlan != null) {
            id = R.id.linLayNoData;
            LinearLayout linLayNoData = rootView.findViewById(id);
            if (linLayNoData != null) {
                // The layout id progress_bar is bound to the field progressBar.
                id = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    // The cast requires the layout root to be a FrameLayout, or a
                    // ClassCastException follows.
                    return new FragmentMyBannerPlanBinding((FrameLayout) rootView, ListBannerPlan, linLayNoData, progressBar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
