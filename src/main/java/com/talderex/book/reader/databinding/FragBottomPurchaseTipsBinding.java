/*
 * Gives typed access to the frag_bottom_purchase_tips layout: its ConstraintLayout root plus a
 * background image, a close image and cancel, purchase and title text views. Both inflate
 * overloads end in bind. bind looks up each child by id and throws if any is absent, so a returned
 * instance holds all five views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomPurchaseTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPurchase;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every argument has been checked to be
     * non-null.
     */
    private FragBottomPurchaseTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvPurchase, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvPurchase = tvPurchase;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomPurchaseTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container, and the caller must
        // add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomPurchaseTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent build layout params
        // for the root without adding it. The addView below does the attaching, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_bottom_purchase_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomPurchaseTipsBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When a lookup fails and control breaks out of
        // the block, it names the first missing view in this fixed order.
        int id = R.id.iv_background;
        missingId: {
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_purchase;
            TextView tvPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new FragBottomPurchaseTipsBinding((ConstraintLayout) rootView, ivBackground, ivClose, tvCancel, tvPurchase, tvTitle);
        }
        // Reached only through a break. For example, if iv_background is found but iv_close is
        // absent, id is R.id.iv_close and the message ends with its name in package:id/iv_close
        // form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
