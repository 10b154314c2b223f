package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding class for the layout file R.layout.view_column_rally_vote_view.
 */
public final class ViewColumnRallyVoteViewBinding implements ViewBinding {

    /**
     * This is the parent passed to inflate or bind, not a view inflated by this binding. The
     * layout's children are added straight into it.
     */
    @NonNull
    private final android.view.View rootView;


    /**
     * ID: abnormal_info
     */
    @NonNull
    public final android.widget.TextView abnormalInfo;


    /**
     * ID: current_vote_count
     */
    @NonNull
    public final android.widget.TextView currentVoteCount;


    /**
     * ID: prevVoteCount
     */
    @NonNull
    public final android.widget.TextView prevVoteCount;


    /**
     * ID: vote_btn
     */
    @NonNull
    public final android.widget.LinearLayout voteBtn;


    /**
     * ID: vote_container
     */
    @NonNull
    public final android.widget.LinearLayout voteContainer;


    /**
     * ID: vote_divider
     */
    @NonNull
    public final android.view.View voteDivider;


    private ViewColumnRallyVoteViewBinding(@NonNull android.view.View rootView,
            @NonNull android.widget.TextView abnormalInfo,
            @NonNull android.widget.TextView currentVoteCount,
            @NonNull android.widget.TextView prevVoteCount,
            @NonNull android.widget.LinearLayout voteBtn,
            @NonNull android.widget.LinearLayout voteContainer, @NonNull android.view.View voteDivider) {
        this.rootView = rootView;
        this.abnormalInfo = abnormalInfo;
        this.currentVoteCount = currentVoteCount;
        this.prevVoteCount = prevVoteCount;
        this.voteBtn = voteBtn;
        this.voteContainer = voteContainer;
        this.voteDivider = voteDivider;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from a layout resource and sets it as a child of the given parent.
     *
     * @param layoutInflater The LayoutInflater object to use for inflating the layout.
     * @param parent The parent to attach the inflated view to.
     * @return The new binding instance.
     */
    @NonNull
    public static ViewColumnRallyVoteViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent) {
        // A parent is required because the layout has no root of its own to return. A null parent
        // throws at once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the children to the parent. bind(parent)
        // then finds them as descendants of that parent.
        layoutInflater.inflate(R.layout.view_column_rally_vote_view, parent);
        return bind(parent);
    }

    /**
     * @param rootView The view to initialise a new binding of.
     * @return the ViewColumnRallyVoteViewBinding instance for the given {@code rootView}.
     */
    @NonNull
    public static ViewColumnRallyVoteViewBinding bind(@NonNull View rootView) {
        // This holds the id of the lookup in progress, so the exception can name the first view
        // that was not found.
        int id;
        // Every view is required. The first null lookup ends the block and the rest are not
        // checked.
        missingId: {
            // ID: abnormal_info
            android.widget.TextView abnormalInfo = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.abnormal_info);
            if (abnormalInfo == null) {
                break missingId;
            }

            // ID: current_vote_count
            android.widget.TextView currentVoteCount = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.current_vote_count);
            if (currentVoteCount == null) {
                break missingId;
            }

            // ID: prevVoteCount
            android.widget.TextView prevVoteCount = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id = R.id.prevVoteCount);
            if (prevVoteCount == null) {
                break missingId;
            }

            // ID: vote_btn
            android.widget.LinearLayout voteBtn = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.vote_btn);
            if (voteBtn == null) {
                break missingId;
            }

            // ID: vote_container
            android.widget.LinearLayout voteContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.vote_container);
            if (voteContainer == null) {
                break missingId;
            }

            // ID: vote_divider
            View voteDivider = ViewBindings.findChildViewById(rootView, id = R.id.vote_divider);
            if (voteDivider == null) {
                break missingId;
            }

            // rootView is stored as given, so getRoot returns the caller's container.
            return new ViewColumnRallyVoteViewBinding(rootView, abnormalInfo, currentVoteCount,
                prevVoteCount, voteBtn, voteContainer, voteDivider);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
