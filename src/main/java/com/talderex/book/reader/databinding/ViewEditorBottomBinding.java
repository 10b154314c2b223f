/*
 * Binds view_editor_bottom: a LinearLayout root containing a HorizontalScrollView and an inner
 * LinearLayout, both required. Both inflate overloads produce a detached view and pass it to bind.
 * bind casts the root, looks up scroll_view and then sub_container, and either returns a full
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding for {@code R.layout.view_editor_bottom}.
 */
public final class ViewEditorBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * container is the layout root itself; bind assigns it from the same rootView, so container
     * and rootView hold one object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout subContainer;

    private ViewEditorBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                    @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout subContainer) {
        this.rootView = rootView;
        this.container = container;
        this.scrollView = scrollView;
        this.subContainer = subContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditorBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only provides layout params during inflation; the addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_editor_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditorBottomBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the ID searched last, so the message names the failed lookup. For
        // example, if scroll_view is found but sub_container is not, the message names
        // sub_container.
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before the children are searched.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.sub_container;
                LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
                if (subContainer != null) {
                    return new ViewEditorBottomBinding((LinearLayout) rootView, container, scrollView, subContainer);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
