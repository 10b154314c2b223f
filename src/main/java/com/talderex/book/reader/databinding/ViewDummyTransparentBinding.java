/*
 * Wraps the view_dummy_transparent layout, whose ConstraintLayout root has no bound children, so
 * the binding carries nothing but that root. inflate yields a detached view and delegates to bind,
 * which checks for null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

/**
 * A view binding for {@code R.layout.view_dummy_transparent}.
 */
public final class ViewDummyTransparentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewDummyTransparentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDummyTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDummyTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated without attaching so the parent only provides layout params. The addView below
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_dummy_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDummyTransparentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout fails here with ClassCastException; with
        // no child IDs bound, no lookup can fail.
        return new ViewDummyTransparentBinding((ConstraintLayout) rootView);
    }
}
