/*
 * Holds the inflated widget-items layout, a scrolling host whose child list is a
 * WidgetRecyclerView, and checks while binding that the list is present.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.view.viewpager.NestedScrollableHost;

public final class CardOriginalListWidgetItemsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollableHost rootView;

    @NonNull
    public final WidgetRecyclerView list;

    private CardOriginalListWidgetItemsBinding(@NonNull NestedScrollableHost rootView,
            @NonNull WidgetRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static CardOriginalListWidgetItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardOriginalListWidgetItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so calling with a null parent
        // and attachToParent true throws.
        View root = inflater.inflate(R.layout.card_original_list_widget_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardOriginalListWidgetItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The list is looked up by the platform id android.R.id.list, not by an app id.
            id = android.R.id.list;
            WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NestedScrollableHost.
            return new CardOriginalListWidgetItemsBinding((NestedScrollableHost) rootView, list);
        }
        // Reaching here means the list was absent; the message names its resource so the faulty
        // layout can be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
