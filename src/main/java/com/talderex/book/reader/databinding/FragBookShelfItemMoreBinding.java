/*
 * Gives typed, non-null references to the views of the frag_book_shelf_item_more layout: text
 * views, a cover view, two plain divider views and several linear layouts. inflate creates the
 * tree and passes its root to bind. bind looks up every child by id in a fixed order and either
 * builds an instance or throws, naming the first missing id. Fields are final and set once by the
 * private constructor, so a binding never changes the views it refers to.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class FragBookShelfItemMoreBinding implements ViewBinding {
    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView discoverSimilarWorks;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup, and no
     * ClassCastException can come from this field's type.
     */
    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final LinearLayout donate;

    @NonNull
    public final LinearLayout interactionView;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final LinearLayout moreOperation;

    @NonNull
    public final LinearLayout review;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final LinearLayout vote;

    @NonNull
    public final TextView voteCount;

    @NonNull
    public final ImageView voteIcon;

    @NonNull
    public final WorksCoverView workCover;

    @NonNull
    public final ConstraintLayout workInfo;

    @NonNull
    public final TextView workName;

    /**
     * Root of the tree; bind casts the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded, and no field
     * can hold null.
     */
    private FragBookShelfItemMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView authorName, @NonNull TextView discoverSimilarWorks,
            @NonNull View dividerMiddle, @NonNull View dividerTop, @NonNull LinearLayout donate,
            @NonNull LinearLayout interactionView, @NonNull LinearLayout line1,
            @NonNull LinearLayout line2, @NonNull LinearLayout moreOperation,
            @NonNull LinearLayout review, @NonNull LinearLayout share, @NonNull LinearLayout vote,
            @NonNull TextView voteCount, @NonNull ImageView voteIcon, @NonNull WorksCoverView workCover,
            @NonNull ConstraintLayout workInfo, @NonNull TextView workName) {
        this.rootView = rootView;
        this.authorName = authorName;
        this.discoverSimilarWorks = discoverSimilarWorks;
        this.dividerMiddle = dividerMiddle;
        this.dividerTop = dividerTop;
        this.donate = donate;
        this.interactionView = interactionView;
        this.line1 = line1;
        this.line2 = line2;
        this.moreOperation = moreOperation;
        this.review = review;
        this.share = share;
        this.vote = vote;
        this.voteCount = voteCount;
        this.voteIcon = voteIcon;
        this.workCover = workCover;
        this.workInfo = workInfo;
        this.workName = workName;
    }

    /**
     * Returns the root given to bind, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout attributes into layout params, so
     * they are dropped for this root.
     */
    @NonNull
    public static FragBookShelfItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBookShelfItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns this layout's root rather
        // than the parent; the parent still lets the root's layout attributes become params that
        // fit it.
        View root = inflater.inflate(R.layout.frag_book_shelf_item_more, parent, false);
        // Attaches by hand after inflating; a non-null parent is required whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBookShelfItemMoreBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path reports the view that was actually
        // missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below; the block
        // itself ends in a return, so nothing else leaves it.
        missingId:
        {
            id = R.id.author_name;
            TextView authorName = ViewBindings.findChildViewById(rootView, R.id.author_name);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.discover_similar_works;
            TextView discoverSimilarWorks = ViewBindings.findChildViewById(rootView, R.id.discover_similar_works);
            if (discoverSimilarWorks == null) {
                break missingId;
            }

            // The two dividers are fetched as plain View, so here only a missing id can fail; the
            // typed lookups around them can also fail on a view of the wrong class.
            id = R.id.divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, R.id.divider_middle);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.donate;
            LinearLayout donate = ViewBindings.findChildViewById(rootView, R.id.donate);
            if (donate == null) {
                break missingId;
            }

            id = R.id.interaction_view;
            LinearLayout interactionView = ViewBindings.findChildViewById(rootView, R.id.interaction_view);
            if (interactionView == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.more_operation;
            LinearLayout moreOperation = ViewBindings.findChildViewById(rootView, R.id.more_operation);
            if (moreOperation == null) {
                break missingId;
            }

            id = R.id.review;
            LinearLayout review = ViewBindings.findChildViewById(rootView, R.id.review);
            if (review == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, R.id.share);
            if (share == null) {
                break missingId;
            }

            id = R.id.vote;
            LinearLayout vote = ViewBindings.findChildViewById(rootView, R.id.vote);
            if (vote == null) {
                break missingId;
            }

            id = R.id.vote_count;
            TextView voteCount = ViewBindings.findChildViewById(rootView, R.id.vote_count);
            if (voteCount == null) {
                break missingId;
            }

            id = R.id.vote_icon;
            ImageView voteIcon = ViewBindings.findChildViewById(rootView, R.id.vote_icon);
            if (voteIcon == null) {
                break missingId;
            }

            id = R.id.work_cover;
            WorksCoverView workCover = ViewBindings.findChildViewById(rootView, R.id.work_cover);
            if (workCover == null) {
                break missingId;
            }

            id = R.id.work_info;
            ConstraintLayout workInfo = ViewBindings.findChildViewById(rootView, R.id.work_info);
            if (workInfo == null) {
                break missingId;
            }

            id = R.id.work_name;
            TextView workName = ViewBindings.findChildViewById(rootView, R.id.work_name);
            if (workName == null) {
                break missingId;
            }

            // Reached only once all lookups succeed; the arguments follow the constructor's order,
            // and the cast fails if the root is not a ConstraintLayout.
            return new FragBookShelfItemMoreBinding((ConstraintLayout) rootView, authorName,
                    discoverSimilarWorks, dividerMiddle, dividerTop, donate, interactionView, line1,
                    line2, moreOperation, review, share, vote, voteCount, voteIcon, workCover,
                    workInfo, workName);
        }
        // Example: with no view under R.id.vote, id still holds that value, the earlier lookups
        // have succeeded and the later ones never ran. The message then ends with the resource
        // name ending in :id/vote.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
