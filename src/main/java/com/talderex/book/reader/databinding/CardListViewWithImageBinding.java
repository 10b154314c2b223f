/*
 * Binds a card_list_view_with_image layout: a FrameLayout root holding a background ImageView and
 * a WidgetRecyclerView. inflate always finishes in bind. bind resolves bg_image, then the list,
 * and throws naming the first missing id, so a returned binding has both fields set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class CardListViewWithImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bgImage;

    /**
     * Found under the framework id android.R.id.list, not an app id.
     */
    @NonNull
    public final WidgetRecyclerView list;

    private CardListViewWithImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
            @NonNull WidgetRecyclerView list) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListViewWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListViewWithImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.card_list_view_with_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListViewWithImageBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.bg_image;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = android.R.id.list;
            // findChildViewById is generic. A view with this id that is not a WidgetRecyclerView
            // throws ClassCastException at this assignment instead of yielding null.
            WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new CardListViewWithImageBinding((FrameLayout) rootView, bgImage, list);
        }
        // When the list lookup fails, the resolved name comes from the framework package, so the
        // message names android:id/list rather than an app id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
