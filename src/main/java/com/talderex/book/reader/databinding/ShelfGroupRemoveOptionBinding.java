/*
 * Holds the three text views of the shelf_group_remove_option layout under a LinearLayout root:
 * cancel, remove from group and remove from shelf. The inflate overloads inflate the layout
 * detached, add it to the parent when asked, and then call bind. bind looks up each child by id
 * and either builds the holder or throws a NullPointerException that names the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ShelfGroupRemoveOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shelfRemoveCancel;

    @NonNull
    public final TextView shelfRemoveFromGroup;

    @NonNull
    public final TextView shelfRemoveFromShelf;

    private ShelfGroupRemoveOptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView shelfRemoveCancel, @NonNull TextView shelfRemoveFromGroup,
            @NonNull TextView shelfRemoveFromShelf) {
        this.rootView = rootView;
        this.shelfRemoveCancel = shelfRemoveCancel;
        this.shelfRemoveFromGroup = shelfRemoveFromGroup;
        this.shelfRemoveFromShelf = shelfRemoveFromShelf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShelfGroupRemoveOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a holder whose root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShelfGroupRemoveOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand afterwards. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.shelf_group_remove_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShelfGroupRemoveOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the id names the view that
        // was missing, and its resource name goes into the exception message.
        missingId: {
            id = R.id.shelf_remove_cancel;
            TextView shelfRemoveCancel = ViewBindings.findChildViewById(rootView, id);
            if (shelfRemoveCancel == null) {
                break missingId;
            }

            id = R.id.shelf_remove_from_group;
            TextView shelfRemoveFromGroup = ViewBindings.findChildViewById(rootView, id);
            if (shelfRemoveFromGroup == null) {
                break missingId;
            }

            id = R.id.shelf_remove_from_shelf;
            TextView shelfRemoveFromShelf = ViewBindings.findChildViewById(rootView, id);
            if (shelfRemoveFromShelf == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ShelfGroupRemoveOptionBinding((LinearLayout) rootView, shelfRemoveCancel,
                    shelfRemoveFromGroup, shelfRemoveFromShelf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
