/*
 * Binds a layout made of a single RadioButton: the root is that button and no child fields exist.
 * inflate forwards to bind, which checks the root for null and casts it, so getRoot() is the only
 * way to reach the button.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewAccountAppealItemRadioBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    /**
     * Stores only the root, because the layout has no id'd children to expose.
     */
    private ViewAccountAppealItemRadioBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountAppealItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountAppealItemRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_account_appeal_item_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountAppealItemRadioBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null argument; this check reports it by the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws ClassCastException.
        return new ViewAccountAppealItemRadioBinding((RadioButton) rootView);
    }
}
