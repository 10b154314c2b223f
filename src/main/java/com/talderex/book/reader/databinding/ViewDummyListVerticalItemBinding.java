/*
 * Wraps the view_dummy_list_vertical_item layout, whose root is a FrameLayout with no bound
 * children, so getRoot is the binding's only view. Both inflate overloads produce a detached view
 * and pass it through bind, which rejects null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

/**
 * A view binding for {@code R.layout.view_dummy_list_vertical_item}.
 */
public final class ViewDummyListVerticalItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewDummyListVerticalItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDummyListVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDummyListVerticalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent is used only for layout params during inflation. The manual addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_dummy_list_vertical_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDummyListVerticalItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than FrameLayout ends in ClassCastException; there are no IDs to
        // look up, so this cast is the only check after the null test.
        return new ViewDummyListVerticalItemBinding((FrameLayout) rootView);
    }
}
