/*
 * Gives typed access to a FrameLayout layout holding a confirm bottom view, a multi-checked group
 * and a RecyclerView with the platform list id. bind looks up each required child in turn and
 * stops at the first missing one, then turns that id into a resource name for the error. inflate
 * always inflates the view detached and adds it to the parent itself when asked.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.MultiCheckedGroup;
import com.talderex.book.reader.view.bottom.NewbieInterestsBottomView;

/**
 * A view binding class for the root element
 */
@SuppressWarnings("unused")
public final class FragNewbieInterestListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NewbieInterestsBottomView interestConfirmBtn;

    @NonNull
    public final MultiCheckedGroup interestContainer;

    @NonNull
    public final RecyclerView list;

    /**
     * Refers to the same FrameLayout as rootView, so this field and getRoot return one object.
     */
    @NonNull
    public final FrameLayout root;

    private FragNewbieInterestListBinding(
            @NonNull FrameLayout rootView,
            @NonNull NewbieInterestsBottomView interestConfirmBtn,
            @NonNull MultiCheckedGroup interestContainer,
            @NonNull RecyclerView list,
            @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.interestConfirmBtn = interestConfirmBtn;
        this.interestContainer = interestContainer;
        this.list = list;
        this.root = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragNewbieInterestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragNewbieInterestListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.frag_newbie_interest_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragNewbieInterestListBinding bind(@NonNull View rootView) {
        // Always holds the id of the last lookup, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on null, and only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.interest_confirm_btn;
            NewbieInterestsBottomView interestConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (interestConfirmBtn == null) {
                break missingId;
            }

            id = R.id.interest_container;
            MultiCheckedGroup interestContainer = ViewBindings.findChildViewById(rootView, id);
            if (interestContainer == null) {
                break missingId;
            }

            // This child uses the framework's android.R.id.list rather than an app id.
            id = android.R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout or this cast throws ClassCastException.
            FrameLayout root = (FrameLayout) rootView;

            return new FragNewbieInterestListBinding((FrameLayout) rootView, interestConfirmBtn,
                    interestContainer, list, root);
        }
        // getResourceName returns the full "package:type/entry" form. For example, a missing
        // container gives "Missing required view with ID:
        // com.talderex.book.reader:id/interest_container".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here stops a partial binding from being returned with null view fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
