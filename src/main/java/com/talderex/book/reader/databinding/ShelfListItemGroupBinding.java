/*
 * Holds the views of the shelf_list_item_group layout: a count text view, a title text view and
 * the ConstraintLayout root. The inflate overloads inflate the layout detached, add it to the
 * parent on request, and hand the root to bind. bind finds the two text views by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ShelfListItemGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView shelfBookGroupCount;

    @NonNull
    public final ConstraintLayout shelfBookGroupLayout;

    @NonNull
    public final TextView shelfBookGroupTitle;

    private ShelfListItemGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView shelfBookGroupCount,
            @NonNull ConstraintLayout shelfBookGroupLayout,
            @NonNull TextView shelfBookGroupTitle) {
        this.rootView = rootView;
        this.shelfBookGroupCount = shelfBookGroupCount;
        this.shelfBookGroupLayout = shelfBookGroupLayout;
        this.shelfBookGroupTitle = shelfBookGroupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShelfListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form returns a holder whose root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShelfListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.shelf_list_item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShelfListItemGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only two lookups are needed, because shelfBookGroupLayout is the root view itself
            // and is never searched for.
            id = R.id.shelf_book_group_count;
            TextView shelfBookGroupCount = ViewBindings.findChildViewById(rootView, id);
            if (shelfBookGroupCount == null) {
                break missingId;
            }

            id = R.id.shelf_book_group_title;
            TextView shelfBookGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (shelfBookGroupTitle == null) {
                break missingId;
            }

            // The same root object fills both rootView and shelfBookGroupLayout. The cast requires
            // the root to be a ConstraintLayout or it throws ClassCastException.
            return new ShelfListItemGroupBinding((ConstraintLayout) rootView, shelfBookGroupCount,
                    (ConstraintLayout) rootView, shelfBookGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
