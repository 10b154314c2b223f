/*
 * Gives typed access to the header of a card inflated from card_mine_widget_header: a title, a
 * subtitle and an arrow as text views, and an icon and an image as image views, under a
 * LinearLayout root. Every inflate path goes through bind, which checks the five children in
 * declaration order. It builds the binding only when all five are present; otherwise it throws a
 * NullPointerException that names the first missing ID.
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

public final class CardMineWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text fields use the app's own widget.TextView type, so the matching views in the layout
   * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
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

  private CardMineWidgetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardArrowRight, @NonNull ImageView cardIcon, @NonNull ImageView cardImage,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle) {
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
  public static CardMineWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMineWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.card_mine_widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMineWidgetHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Each failed lookup leaves this block with id still set to that view's ID. For example, if
    // card_icon is absent, card_arrow_right has already been found, the message names card_icon,
    // and card_image and the later views are never checked.
    missingId: {
      id = R.id.card_arrow_right;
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

      // The root is cast to LinearLayout only after all children are found, so a missing child is
      // reported before a wrong root type.
      return new CardMineWidgetHeaderBinding((LinearLayout) rootView, cardArrowRight, cardIcon,
          cardImage, cardSubtitle, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
