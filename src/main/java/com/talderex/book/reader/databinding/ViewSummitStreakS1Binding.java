/*
 * Holds typed references to five views of the view_summit_streak_s1 layout, whose root is a
 * ConstraintLayout, including a nested ConstraintLayout and a SummitStreakVoteView. The inflate
 * overloads inflate the layout and pass its root to bind; bind can also be called on a root
 * inflated elsewhere. Lookups run in a fixed order, and the first missing ID ends bind with a
 * NullPointerException, so any returned binding has every field set. Fields are final, tying an
 * instance to one view tree.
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
import com.talderex.book.reader.view.SummitStreakVoteView;

public final class ViewSummitStreakS1Binding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout there; another root type throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivTitle;
    public final ImageView label;
    public final LinearLayout summitStreakInfoContainer;
    /**
     * Typed the same as the root but filled from a child lookup, so it is a separate view from
     * rootView.
     */
    public final ConstraintLayout summitStreakTitleContainer;
    public final SummitStreakVoteView summitStreakVote;

    private ViewSummitStreakS1Binding(
            ConstraintLayout rootView,
            ImageView ivTitle,
            ImageView label,
            LinearLayout summitStreakInfoContainer,
            ConstraintLayout summitStreakTitleContainer,
            SummitStreakVoteView summitStreakVote
    ) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.label = label;
        this.summitStreakInfoContainer = summitStreakInfoContainer;
        this.summitStreakTitleContainer = summitStreakTitleContainer;
        this.summitStreakVote = summitStreakVote;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewSummitStreakS1Binding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, without a parent's layout
        // params, for the caller to add.
        return inflate(inflater, null, false);
    }

    public static ViewSummitStreakS1Binding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root; parent only supplies
        // layout params. Attaching manually afterwards needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_summit_streak_s1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSummitStreakS1Binding bind(View rootView) {
        int id;
        // Because id is assigned before each search, breaking out of this block leaves it holding
        // the failed ID; e.g. a layout lacking only summit_streak_vote passes four checks and
        // reports that ID.
        missingId: {
            id = R.id.iv_title;
            // The lookup result is cast to the declared variable type, so a view with this ID but
            // a different class throws ClassCastException rather than taking the missing-view
            // path.
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.label;
            ImageView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.summit_streak_info_container;
            LinearLayout summitStreakInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (summitStreakInfoContainer == null) {
                break missingId;
            }

            id = R.id.summit_streak_title_container;
            ConstraintLayout summitStreakTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (summitStreakTitleContainer == null) {
                break missingId;
            }

            id = R.id.summit_streak_vote;
            SummitStreakVoteView summitStreakVote = ViewBindings.findChildViewById(rootView, id);
            if (summitStreakVote == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ViewSummitStreakS1Binding(
                    (ConstraintLayout) rootView,
                    ivTitle,
                    label,
                    summitStreakInfoContainer,
                    summitStreakTitleContainer,
                    summitStreakVote
            );
        }
        // The numeric ID is resolved to its resource name so the exception says which view is
        // absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
