/*
 * Binds the frag_bottom_purchasing_column_confirm layout, whose root is a LinearLayoutCompat. It
 * holds two containers (one for chapters, one for works), a promotion hint text, a RedTag and a
 * purchase-all title. The inflate overloads create the root and hand it to bind. bind resolves all
 * five children in a fixed order and throws on the first one it cannot find, so no field of a
 * built instance is null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.RedTag;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomPurchasingColumnConfirmBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat to match the cast in bind. getRoot returns this exact object.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat containerPurchaseChapters;

    @NonNull
    public final ConstraintLayout containerPurchaseWorks;

    @NonNull
    public final TextView promotionHint;

    @NonNull
    public final RedTag purchaseAllTag;

    @NonNull
    public final TextView purchaseAllTitle;

    /**
     * Only bind calls this, once every lookup has succeeded.
     */
    private FragBottomPurchasingColumnConfirmBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat containerPurchaseChapters, @NonNull ConstraintLayout containerPurchaseWorks, @NonNull TextView promotionHint, @NonNull RedTag purchaseAllTag, @NonNull TextView purchaseAllTitle) {
        this.rootView = rootView;
        this.containerPurchaseChapters = containerPurchaseChapters;
        this.containerPurchaseWorks = containerPurchaseWorks;
        this.promotionHint = promotionHint;
        this.purchaseAllTag = purchaseAllTag;
        this.purchaseAllTitle = purchaseAllTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragBottomPurchasingColumnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching. The root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBottomPurchasingColumnConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. Adding happens
        // separately below and only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frag_bottom_purchasing_column_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBottomPurchasingColumnConfirmBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. After a break, id is the id of the child that was
        // not found.
        int id = R.id.container_purchase_chapters;
        missingId: {
            LinearLayoutCompat containerPurchaseChapters = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (containerPurchaseChapters == null) {
                break missingId;
            }
            id = R.id.container_purchase_works;
            ConstraintLayout containerPurchaseWorks = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPurchaseWorks == null) {
                break missingId;
            }
            id = R.id.promotion_hint;
            TextView promotionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionHint == null) {
                break missingId;
            }
            id = R.id.purchase_all_tag;
            // The result is cast to RedTag. A view with this id but of another class raises
            // ClassCastException here instead of the missing-view error.
            RedTag purchaseAllTag = (RedTag) ViewBindings.findChildViewById(rootView, id);
            if (purchaseAllTag == null) {
                break missingId;
            }
            id = R.id.purchase_all_title;
            TextView purchaseAllTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseAllTitle == null) {
                break missingId;
            }
            // The root itself is cast to LinearLayoutCompat, so binding a root of another class
            // fails at this point even when every child was found.
            return new FragBottomPurchasingColumnConfirmBinding((LinearLayoutCompat) rootView, containerPurchaseChapters, containerPurchaseWorks, promotionHint, purchaseAllTag, purchaseAllTitle);
        }
        // Example: if promotion_hint is missing, the three earlier lookups have passed and the
        // exception names promotion_hint.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
