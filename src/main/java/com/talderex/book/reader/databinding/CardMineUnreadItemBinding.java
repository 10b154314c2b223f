/*
 * Gives typed access to the views of an inflated card_mine_unread_item. bind looks up arrow,
 * badge, icon, subtitle and title one after another. On the first miss it leaves the block and
 * throws with that id's resource name. inflate only inflates and optionally attaches before
 * calling bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

/**
 * Binds the five required views of card_mine_unread_item, including the badge, under a
 * LinearLayout root. TextView is com.talderex.book.reader.widget.TextView.
 */
public final class CardMineUnreadItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated view to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardArrowRight;

    /**
     * A layout lacking card_badge fails in bind, so this field is never left null.
     */
    @NonNull
    public final TextView cardBadge;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardSubtitle;

    @NonNull
    public final TextView cardTitle;

    /**
     * Reached only from bind, once all five views are non-null.
     */
    private CardMineUnreadItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardArrowRight, @NonNull TextView cardBadge,
            @NonNull ImageView cardIcon, @NonNull TextView cardSubtitle,
            @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.cardArrowRight = cardArrowRight;
        this.cardBadge = cardBadge;
        this.cardIcon = cardIcon;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMineUnreadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMineUnreadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller must add getRoot() to a container itself. With
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.card_mine_unread_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMineUnreadItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.card_arrow_right;
            TextView cardArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (cardArrowRight == null) {
                break missingId;
            }

            id = R.id.card_badge;
            // Runs only if card_arrow_right was found; a miss there has already left the block.
            TextView cardBadge = ViewBindings.findChildViewById(rootView, id);
            if (cardBadge == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_subtitle;
            TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (cardSubtitle == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CardMineUnreadItemBinding((LinearLayout) rootView, cardArrowRight, cardBadge,
                    cardIcon, cardSubtitle, cardTitle);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message. For
        // example, the message names the badge id when card_badge alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
