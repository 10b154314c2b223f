/*
 * Binds card_list_view_with_vip_image, whose root is a RoundedFrameLayout with one required
 * WidgetRecyclerView child under android.R.id.list. inflate defers to bind. bind either returns a
 * binding holding both views or throws a NullPointerException naming the list id.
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
import com.talderex.book.reader.view.RoundedFrameLayout;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class CardListViewWithVipImageBinding implements ViewBinding {
    @NonNull
    private final RoundedFrameLayout rootView;

    @NonNull
    public final WidgetRecyclerView list;

    private CardListViewWithVipImageBinding(@NonNull RoundedFrameLayout rootView,
            @NonNull WidgetRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RoundedFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListViewWithVipImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListViewWithVipImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_list_view_with_vip_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListViewWithVipImageBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named.
        int id;
        missingId: {
            // This is the only lookup, so whenever bind throws, the message names android:id/list.
            id = android.R.id.list;
            WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The layout root must itself be a RoundedFrameLayout; any other root type throws
            // ClassCastException.
            return new CardListViewWithVipImageBinding((RoundedFrameLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
