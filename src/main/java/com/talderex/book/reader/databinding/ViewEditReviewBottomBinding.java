/*
 * Binds view_edit_review_bottom: a LinearLayout root holding two CheckableTextView children and
 * one ShareCopyToView, all three required. Inflation always produces a detached view and defers to
 * bind. bind looks the three IDs up in a fixed order and either returns a full binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckableTextView;
import com.talderex.book.reader.view.ShareCopyToView;

/**
 * A view binding for {@code R.layout.view_edit_review_bottom}.
 */
public final class ViewEditReviewBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckableTextView markReadButton;

    @NonNull
    public final ShareCopyToView shareCopyTo;

    @NonNull
    public final CheckableTextView switchLongReview;

    private ViewEditReviewBottomBinding(@NonNull LinearLayout rootView,
                                        @NonNull CheckableTextView markReadButton, @NonNull ShareCopyToView shareCopyTo,
                                        @NonNull CheckableTextView switchLongReview) {
        this.rootView = rootView;
        this.markReadButton = markReadButton;
        this.shareCopyTo = shareCopyTo;
        this.switchLongReview = switchLongReview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditReviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditReviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is manual, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_edit_review_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditReviewBottomBinding bind(@NonNull View rootView) {

        int id;
        // The lookups run in the order mark_read_button, share_copy_to, switch_long_review, and id
        // is updated before each one. On failure, id therefore still names the lookup that failed.
        // For example, if only switch_long_review is absent, the message ends with that resource
        // name.
        missingId:
        {
            id = R.id.mark_read_button;
            CheckableTextView markReadButton = ViewBindings.findChildViewById(rootView, id);
            if (markReadButton != null) {
                id = R.id.share_copy_to;
                ShareCopyToView shareCopyTo = ViewBindings.findChildViewById(rootView, id);
                if (shareCopyTo != null) {
                    id = R.id.switch_long_review;
                    CheckableTextView switchLongReview = ViewBindings.findChildViewById(rootView, id);
                    if (switchLongReview != null) {
                        // The cast requires the layout root to be a LinearLayout; another root
                        // type fails with ClassCastException after all three children were found.
                        return new ViewEditReviewBottomBinding((LinearLayout) rootView, markReadButton, shareCopyTo, switchLongReview);
                    }
                }
                // This break is reached when either of the two later lookups failed. A missing
                // mark_read_button instead falls off the end of the block, which leads to the same
                // throw.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
