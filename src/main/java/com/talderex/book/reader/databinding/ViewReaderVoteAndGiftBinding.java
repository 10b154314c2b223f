/*
 * Holds typed references to the vote-and-gift bar: its ReaderRoundedLinearLayout root, a divider,
 * and the donate and vote ReaderImageButtons. Each inflate overload creates the layout and
 * delegates to bind, which looks up each child by id and throws with the resource name of the
 * first one that is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderImageButton;
import com.talderex.book.reader.view.ReaderRoundedLinearLayout;

public final class ViewReaderVoteAndGiftBinding implements ViewBinding {

    @NonNull
    private final ReaderRoundedLinearLayout rootView;

    /**
     * It is typed as a plain View, so a view of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View actionDivider;

    @NonNull
    public final ReaderImageButton donateView;

    @NonNull
    public final ReaderImageButton voteView;

    private ViewReaderVoteAndGiftBinding(@NonNull ReaderRoundedLinearLayout rootView,
            @NonNull View actionDivider, @NonNull ReaderImageButton donateView,
            @NonNull ReaderImageButton voteView) {
        this.rootView = rootView;
        this.actionDivider = actionDivider;
        this.donateView = donateView;
        this.voteView = voteView;
    }

    @Override
    @NonNull
    public ReaderRoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReaderVoteAndGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReaderVoteAndGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent without being attached, and it is added by hand
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_reader_vote_and_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReaderVoteAndGiftBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so the error can name the missing one
        int id;
        // Ids are tried in the order action_divider, donate_view, vote_view; a break skips the
        // rest and leaves id on the view that was not found.
        missingId: {
            id = R.id.action_divider;
            View actionDivider = ViewBindings.findChildViewById(rootView, id);
            if (actionDivider == null) {
                break missingId;
            }

            id = R.id.donate_view;
            ReaderImageButton donateView = ViewBindings.findChildViewById(rootView, id);
            if (donateView == null) {
                break missingId;
            }

            id = R.id.vote_view;
            ReaderImageButton voteView = ViewBindings.findChildViewById(rootView, id);
            if (voteView == null) {
                break missingId;
            }

            // The root must be a ReaderRoundedLinearLayout, or this cast throws
            // ClassCastException.
            return new ViewReaderVoteAndGiftBinding((ReaderRoundedLinearLayout) rootView,
                    actionDivider, donateView, voteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
