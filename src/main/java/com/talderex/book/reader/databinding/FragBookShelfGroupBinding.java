/*
 * Binds the folder list and toolbar of the frag_book_shelf_group layout to typed references.
 * inflate builds the tree and passes its root to bind, which finds both children or throws, naming
 * the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;

public final class FragBookShelfGroupBinding implements ViewBinding {
    @NonNull
    public final RecyclerView folderList;

    @NonNull
    public final OverlayToolbar folderToolbar;

    /**
     * Root of the tree; bind casts the given view to LinearLayoutCompat, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    private FragBookShelfGroupBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView folderList, @NonNull OverlayToolbar folderToolbar) {
        this.rootView = rootView;
        this.folderList = folderList;
        this.folderToolbar = folderToolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragBookShelfGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBookShelfGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, so bind always receives
        // this layout's root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_book_shelf_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBookShelfGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step records its id before the lookup, so a missing folder list is reported as
            // the folder_list resource, and the toolbar is then never searched.
            id = R.id.folder_list;
            RecyclerView folderList = ViewBindings.findChildViewById(rootView, R.id.folder_list);
            if (folderList == null) {
                break missingId;
            }

            id = R.id.folder_toolbar;
            OverlayToolbar folderToolbar = ViewBindings.findChildViewById(rootView, R.id.folder_toolbar);
            if (folderToolbar == null) {
                break missingId;
            }

            return new FragBookShelfGroupBinding((LinearLayoutCompat) rootView, folderList, folderToolbar);
        }
        // Converts the recorded id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
