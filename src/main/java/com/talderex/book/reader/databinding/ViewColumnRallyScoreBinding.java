/*
 * Holds typed references to the views of the rally score layout. inflate builds the view tree
 * without attaching it, adds it to a parent if asked, and then calls bind. bind looks up each
 * required child by id and builds the binding, or throws with the resource name of the first id it
 * cannot find. The root ConstraintLayout also serves as the detail container, so one object fills
 * two fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding class for the layout file R.layout.view_column_rally_score.
 */
public final class ViewColumnRallyScoreBinding implements ViewBinding {

    /**
     * This is the same object as detailContainer, because bind passes the root for both.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;


    /**
     * ID: detail_container
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailContainer;


    /**
     * ID: horizontal_divider
     */
    @NonNull
    public final android.view.View horizontalDivider;


    /**
     * ID: observation_list
     */
    @NonNull
    public final android.widget.LinearLayout observationList;


    /**
     * ID: rally_observation_name
     */
    @NonNull
    public final android.widget.TextView rallyObservationName;


    /**
     * ID: rating_rule
     */
    @NonNull
    public final android.widget.TextView ratingRule;


    /**
     * ID: score_list
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView scoreList;


    /**
     * ID: total_score
     */
    @NonNull
    public final com.talderex.book.reader.widget.TextView totalScore;


    /**
     * ID: total_score_text
     */
    @NonNull
    public final com.talderex.book.reader.widget.TextView totalScoreText;


    /**
     * ID: total_votes_name
     */
    @NonNull
    public final com.talderex.book.reader.widget.TextView totalVotesName;


    /**
     * ID: total_votes_value
     */
    @NonNull
    public final com.talderex.book.reader.widget.TextView totalVotesValue;


    /**
     * ID: vertical_divider
     */
    @NonNull
    public final android.view.View verticalDivider;


    /**
     * Only stores references. All lookups and null checks happen in bind before this constructor
     * is reached.
     */
    private ViewColumnRallyScoreBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout detailContainer,
            @NonNull android.view.View horizontalDivider,
            @NonNull android.widget.LinearLayout observationList,
            @NonNull android.widget.TextView rallyObservationName,
            @NonNull android.widget.TextView ratingRule,
            @NonNull androidx.recyclerview.widget.RecyclerView scoreList,
            @NonNull com.talderex.book.reader.widget.TextView totalScore,
            @NonNull com.talderex.book.reader.widget.TextView totalScoreText,
            @NonNull com.talderex.book.reader.widget.TextView totalVotesName,
            @NonNull com.talderex.book.reader.widget.TextView totalVotesValue,
            @NonNull android.view.View verticalDivider) {
        this.rootView = rootView;
        this.detailContainer = detailContainer;
        this.horizontalDivider = horizontalDivider;
        this.observationList = observationList;
        this.rallyObservationName = rallyObservationName;
        this.ratingRule = ratingRule;
        this.scoreList = scoreList;
        this.totalScore = totalScore;
        this.totalScoreText = totalScoreText;
        this.totalVotesName = totalVotesName;
        this.totalVotesValue = totalVotesValue;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated or supplied root, which is also detailContainer.
        return rootView;
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param layoutInflater The LayoutInflater object to use for inflating the layout
     * @return The new binding instance.
     */
    @NonNull
    public static ViewColumnRallyScoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout parameters from the layout file are not applied, and
        // the view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the binding from a layout resource and optionally attaches it to the given parent.
     *
     * @param layoutInflater The LayoutInflater object to use for inflating the layout.
     * @param parent The parent to attach the inflated view to. If false, the parent is used only to
     *               inflate the LayoutParams for the root view of the layout.
     * @return the new binding instance.
     */
    @NonNull
    public static ViewColumnRallyScoreBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view separately, so bind receives
        // the new root and not the parent. A null parent with attachToParent true fails at
        // addView.
        View view = layoutInflater.inflate(R.layout.view_column_rally_score, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Runs the same id lookups as binding an existing view, so a missing child also fails
        // here.
        return bind(view);
    }

    /**
     * @param rootView The view to initialise a new binding of.
     * @return the ViewColumnRallyScoreBinding instance for the given {@code rootView}.
     */
    @NonNull
    public static ViewColumnRallyScoreBinding bind(@NonNull View rootView) {
        // Casts the root first, before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-id error.
        androidx.constraintlayout.widget.ConstraintLayout detailContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        // Holds the most recent id looked up, so the error after the labeled block names the exact
        // child that was missing.
        int id;
        // Each break leaves this block and falls through to the throw below. The return at the end
        // of the block is reached only if all ten lookups succeed.
        missingId: {
            // ID: horizontal_divider
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id = R.id.horizontal_divider);
            if (horizontalDivider == null) {
                break missingId;
            }

            // ID: observation_list
            android.widget.LinearLayout observationList = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.observation_list);
            if (observationList == null) {
                break missingId;
            }

            // ID: rally_observation_name
            android.widget.TextView rallyObservationName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.rally_observation_name);
            if (rallyObservationName == null) {
                break missingId;
            }

            // ID: rating_rule
            android.widget.TextView ratingRule = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.rating_rule);
            if (ratingRule == null) {
                break missingId;
            }

            // ID: score_list
            androidx.recyclerview.widget.RecyclerView scoreList = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.score_list);
            if (scoreList == null) {
                break missingId;
            }

            // ID: total_score
            com.talderex.book.reader.widget.TextView totalScore = (com.talderex.book.reader.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.total_score);
            if (totalScore == null) {
                break missingId;
            }

            // ID: total_score_text
            com.talderex.book.reader.widget.TextView totalScoreText = (com.talderex.book.reader.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.total_score_text);
            if (totalScoreText == null) {
                break missingId;
            }

            // ID: total_votes_name
            com.talderex.book.reader.widget.TextView totalVotesName = (com.talderex.book.reader.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.total_votes_name);
            if (totalVotesName == null) {
                break missingId;
            }

            // ID: total_votes_value
            com.talderex.book.reader.widget.TextView totalVotesValue = (com.talderex.book.reader.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.total_votes_value);
            if (totalVotesValue == null) {
                break missingId;
            }

            // ID: vertical_divider
            View verticalDivider = ViewBindings.findChildViewById(rootView, id = R.id.vertical_divider);
            if (verticalDivider == null) {
                break missingId;
            }

            // The root is passed twice, first as the binding's root and then as detailContainer.
            return new ViewColumnRallyScoreBinding(detailContainer, detailContainer, horizontalDivider,
                observationList, rallyObservationName, ratingRule, scoreList, totalScore,
                totalScoreText, totalVotesName, totalVotesValue, verticalDivider);
        }

        // Turns the numeric id into its resource name for the message. For a missing total_score
        // child, the name ends in id/total_score.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a layout that lacks a
        // required view fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
