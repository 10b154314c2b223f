/*
 * Binds the frag_bottom_speech_purchase layout to its ConstraintLayout root, a cancel text view
 * and a ButtonBlue90 stored as tvGo. The inflate paths feed the root into bind. bind checks
 * tv_cancel and then tv_go, and throws on the first one it cannot find.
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
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomSpeechPurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ButtonBlue90 tvGo;

    /**
     * Private, so an instance exists only after bind has located both child views.
     */
    private FragBottomSpeechPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull ButtonBlue90 tvGo) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomSpeechPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomSpeechPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params. The explicit addView
        // attaches only when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.frag_bottom_speech_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomSpeechPurchaseBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still identifies the view that
        // came back null.
        int id = R.id.tv_cancel;
        missingId: {
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_go;
            // Casting to ButtonBlue90 means a view with id tv_go of a different class raises
            // ClassCastException rather than the missing-view error.
            ButtonBlue90 tvGo = (ButtonBlue90) ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }
            return new FragBottomSpeechPurchaseBinding((ConstraintLayout) rootView, tvCancel, tvGo);
        }
        // Example: if tv_cancel is found but tv_go is absent, the message ends with tv_go in
        // package:id/tv_go form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
