/*
 * Binds view_edit_review_mark_as_read, a layout whose root is the app's own TextView widget, so no
 * child lookups are needed. inflate produces a detached view and passes it to bind, which checks
 * for null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

/**
 * A view binding for {@code R.layout.view_edit_review_mark_as_read}.
 */
public final class ViewEditReviewMarkAsReadBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView markReadButton;

    /**
     * bind passes the same object for both parameters, so getRoot() and markReadButton always
     * refer to one view.
     */
    private ViewEditReviewMarkAsReadBinding(@NonNull TextView rootView, @NonNull TextView markReadButton) {
        this.rootView = rootView;
        this.markReadButton = markReadButton;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditReviewMarkAsReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditReviewMarkAsReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The view is inflated detached, with the parent used only for layout params. The addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_edit_review_mark_as_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditReviewMarkAsReadBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is to com.talderex.book.reader.widget.TextView, not android.widget.TextView; a
        // root of any other type fails with ClassCastException.
        TextView view = (TextView) rootView;
        return new ViewEditReviewMarkAsReadBinding(view, view);
    }
}
