/*
 * Holds typed references to the write-comment layout: its RoundedLinearLayout root and an icon
 * image. bind looks up only the icon by id, while rootContentContainer is the root itself, so both
 * of those fields point at the same view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class ViewReaderWriteCommentBinding implements ViewBinding {

    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * This is the same object as rootView, so a change made through either field affects one view.
     */
    @NonNull
    public final RoundedLinearLayout rootContentContainer;

    private ViewReaderWriteCommentBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull ImageView icon, @NonNull RoundedLinearLayout rootContentContainer) {
        this.rootView = rootView;
        this.icon = icon;
        this.rootContentContainer = rootContentContainer;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReaderWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReaderWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params;
        // the root is added by hand only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_reader_write_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReaderWriteCommentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so the error can name the missing one
        int id;
        missingId: {
            // The icon is the only child that is searched for, so a missing icon is the one
            // failure bind can report.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The container is the root view, so it is reused rather than searched for; a root of
            // another type throws ClassCastException here.
            RoundedLinearLayout rootContentContainer = (RoundedLinearLayout) rootView;

            return new ViewReaderWriteCommentBinding((RoundedLinearLayout) rootView, icon,
                    rootContentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
