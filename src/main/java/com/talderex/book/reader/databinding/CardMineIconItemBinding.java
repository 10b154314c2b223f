/*
 * Gives typed access to the children of an inflated card_mine_icon_item. inflate always finishes
 * in bind. bind searches the ids in field order and stops at the first absent one, so a returned
 * binding never holds a null view and keeps no other state.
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
 * Binds the five required views of card_mine_icon_item under a LinearLayout root. TextView here is
 * com.talderex.book.reader.widget.TextView, not the platform class.
 */
public final class CardMineIconItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the inflated root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under card_arrow_right must be an instance of the imported widget TextView; a view
     * of another class throws ClassCastException in bind.
     */
    @NonNull
    public final TextView cardArrowRight;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardSubtitle;

    @NonNull
    public final TextView cardTitle;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private CardMineIconItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardArrowRight, @NonNull ImageView cardIcon,
            @NonNull ImageView cardImage, @NonNull TextView cardSubtitle,
            @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.cardArrowRight = cardArrowRight;
        this.cardIcon = cardIcon;
        this.cardImage = cardImage;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMineIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMineIconItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params. If attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.card_mine_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMineIconItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named.
        int id;
        missingId: {
            id = R.id.card_arrow_right;
            // A view with this id of an unexpected class fails at this assignment instead of
            // producing null.
            TextView cardArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (cardArrowRight == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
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

            // A layout whose root is not a LinearLayout throws ClassCastException at this cast.
            return new CardMineIconItemBinding((LinearLayout) rootView, cardArrowRight, cardIcon,
                    cardImage, cardSubtitle, cardTitle);
        }
        // id still holds the lookup that broke out. For example, with card_arrow_right, card_icon
        // and card_image present but card_subtitle absent, the message names card_subtitle and
        // card_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
