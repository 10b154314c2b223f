/*
 * Binds the view_summit_streak_vote_view layout, whose contents are inflated into a required
 * parent that then serves as the root. inflate adds the layout to the parent and binds the parent,
 * so getRoot returns the caller's container. bind finds eight children in a fixed order and throws
 * on the first missing one, so a returned binding has every field set. Two TextView classes are in
 * play: tvBtnSummit uses the imported widget TextView, while tvSummit and tvSummitDesc use
 * android.widget.TextView.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SummitStreakHonorView;
import com.talderex.book.reader.widget.TextView;

public final class ViewSummitStreakVoteViewBinding implements ViewBinding {
    /**
     * A plain View because the root is the parent the contents were inflated into, not a fixed
     * layout type.
     */
    private final View rootView;

    public final ConstraintLayout clBtnSummit;
    public final ImageView ivBtnSummit;
    public final LinearLayout llSummit;
    public final SummitStreakHonorView summitStreakHonor;
    public final TextView tvBtnSummit;
    /**
     * Fully qualified since the simple name TextView already refers to the imported widget class.
     */
    public final android.widget.TextView tvSummit;
    public final android.widget.TextView tvSummitDesc;
    /**
     * Typed as plain View, so a view of any class under this ID satisfies the lookup.
     */
    public final View viewOccupy;

    private ViewSummitStreakVoteViewBinding(
            View rootView,
            ConstraintLayout clBtnSummit,
            ImageView ivBtnSummit,
            LinearLayout llSummit,
            SummitStreakHonorView summitStreakHonor,
            TextView tvBtnSummit,
            android.widget.TextView tvSummit,
            android.widget.TextView tvSummitDesc,
            View viewOccupy
    ) {
        this.rootView = rootView;
        this.clBtnSummit = clBtnSummit;
        this.ivBtnSummit = ivBtnSummit;
        this.llSummit = llSummit;
        this.summitStreakHonor = summitStreakHonor;
        this.tvBtnSummit = tvBtnSummit;
        this.tvSummit = tvSummit;
        this.tvSummitDesc = tvSummitDesc;
        this.viewOccupy = viewOccupy;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewSummitStreakVoteViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // Rejected up front because the contents must be inflated into an existing container.
            throw new NullPointerException("parent");
        }
        // A non-null parent makes this overload attach the contents, which is why parent is what
        // gets bound.
        inflater.inflate(R.layout.view_summit_streak_vote_view, parent);
        return bind(parent);
    }

    public static ViewSummitStreakVoteViewBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves the first missing ID; if both
        // tv_summit and view_occupy are absent, tv_summit is reported.
        missingId: {
            id = R.id.cl_btn_summit;
            ConstraintLayout clBtnSummit = ViewBindings.findChildViewById(rootView, id);
            if (clBtnSummit == null) {
                break missingId;
            }

            id = R.id.iv_btn_summit;
            ImageView ivBtnSummit = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnSummit == null) {
                break missingId;
            }

            id = R.id.ll_summit;
            LinearLayout llSummit = ViewBindings.findChildViewById(rootView, id);
            if (llSummit == null) {
                break missingId;
            }

            id = R.id.summit_streak_honor;
            SummitStreakHonorView summitStreakHonor = ViewBindings.findChildViewById(rootView, id);
            if (summitStreakHonor == null) {
                break missingId;
            }

            id = R.id.tv_btn_summit;
            // The inferred cast means a view under this ID that is not the widget TextView throws
            // ClassCastException rather than reaching the null check.
            TextView tvBtnSummit = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSummit == null) {
                break missingId;
            }

            id = R.id.tv_summit;
            android.widget.TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
            if (tvSummit == null) {
                break missingId;
            }

            id = R.id.tv_summit_desc;
            android.widget.TextView tvSummitDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSummitDesc == null) {
                break missingId;
            }

            id = R.id.view_occupy;
            View viewOccupy = ViewBindings.findChildViewById(rootView, id);
            if (viewOccupy == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded; rootView is stored without a cast.
            return new ViewSummitStreakVoteViewBinding(
                    rootView,
                    clBtnSummit,
                    ivBtnSummit,
                    llSummit,
                    summitStreakHonor,
                    tvBtnSummit,
                    tvSummit,
                    tvSummitDesc,
                    viewOccupy
            );
        }
        // The missing ID is resolved to its resource name so the exception names the absent view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
