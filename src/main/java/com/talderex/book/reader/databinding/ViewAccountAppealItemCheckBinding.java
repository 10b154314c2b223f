/*
 * Binds a layout whose root view is itself the check item: the root is a CheckText12, and the
 * single field checkItem refers to that same view. There are no child lookups, so bind only
 * null-checks and casts the root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckText12;

public final class ViewAccountAppealItemCheckBinding implements ViewBinding {
    @NonNull
    private final CheckText12 rootView;

    /**
     * Holds the same object as rootView, so changes made through checkItem and through getRoot()
     * affect one view.
     */
    @NonNull
    public final CheckText12 checkItem;

    private ViewAccountAppealItemCheckBinding(@NonNull CheckText12 rootView, @NonNull CheckText12 checkItem) {
        this.rootView = rootView;
        this.checkItem = checkItem;
    }

    @Override
    @NonNull
    public CheckText12 getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealItemCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_account_appeal_item_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealItemCheckBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this explicit check gives a named
        // NullPointerException instead of a failure inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a CheckText12 throws ClassCastException here, before a binding is
        // created.
        CheckText12 checkItem = (CheckText12) rootView;
        return new ViewAccountAppealItemCheckBinding((CheckText12) rootView, checkItem);
    }
}
