/*
 * Wraps a layout whose root view is itself the RecyclerView, so the root and the list field refer
 * to the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class CardOriginalScrollListItemsViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private CardOriginalScrollListItemsViewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardOriginalScrollListItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardOriginalScrollListItemsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so calling with a null parent
        // and attachToParent true throws.
        View root = inflater.inflate(R.layout.card_original_scroll_list_items_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardOriginalScrollListItemsViewBinding bind(@NonNull View rootView) {
        // A null root is rejected with an exception that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup; the root is cast directly, so a layout whose root is not a
        // RecyclerView fails here with ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new CardOriginalScrollListItemsViewBinding((RecyclerView) rootView, list);
    }
}
