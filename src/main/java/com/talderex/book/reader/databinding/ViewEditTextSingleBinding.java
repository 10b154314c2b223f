/*
 * Wraps view_edit_text_single, a layout that is a single EditText root with no bound children.
 * inflate yields a detached view and delegates to bind, which rejects null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

/**
 * A view binding for {@code R.layout.view_edit_text_single}.
 */
public final class ViewEditTextSingleBinding implements ViewBinding {
    @NonNull
    private final EditText rootView;

    private ViewEditTextSingleBinding(@NonNull EditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditTextSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditTextSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only supplies layout params here. The manual addView requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_edit_text_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditTextSingleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an EditText fails with ClassCastException; the root is the only view
        // this binding exposes.
        return new ViewEditTextSingleBinding((EditText) rootView);
    }
}
