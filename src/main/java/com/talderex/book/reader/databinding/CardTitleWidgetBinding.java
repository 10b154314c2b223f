/*
 * Binds the card_title_widget layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires the parent, adds the layout's
 * views to it, and binds the parent itself. bind then looks up seven required children by id and
 * throws with the resource name of the first missing one. The binding mixes two TextView classes:
 * title uses the app's widget TextView, while titleIcon and titleIntro use
 * android.widget.TextView, written in full because the import takes the short name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WidgetMoreButton;
import com.talderex.book.reader.view.store.card.WidgetLabelView;
import com.talderex.book.reader.widget.TextView;

public final class CardTitleWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was bound, in practice the caller's parent,
   * and getRoot hands back that same view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final android.widget.TextView titleIcon;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final android.widget.TextView titleIntro;

  @NonNull
  public final Space titleIntroTopMargin;

  @NonNull
  public final WidgetLabelView titleLabel;

  @NonNull
  public final WidgetMoreButton titleLink;

  private CardTitleWidgetBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull android.widget.TextView titleIcon, @NonNull ImageView titleImage,
      @NonNull android.widget.TextView titleIntro,
      @NonNull Space titleIntroTopMargin, @NonNull WidgetLabelView titleLabel,
      @NonNull WidgetMoreButton titleLink) {
    this.rootView = rootView;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleImage = titleImage;
    this.titleIntro = titleIntro;
    this.titleIntroTopMargin = titleIntroTopMargin;
    this.titleLabel = titleLabel;
    this.titleLink = titleLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no optional parent here: without one the inflated views would have nowhere to go,
    // so null is rejected at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are already inside it
    // when this returns; callers get no attach choice.
    inflater.inflate(R.layout.card_title_widget, parent);
    // Binds the parent, so the lookups below search the parent's hierarchy.
    return bind(parent);
  }

  @NonNull
  public static CardTitleWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is title, icon, image, intro, intro spacer, label, link, and the first missing
    // view decides the message.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      android.widget.TextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_intro;
      android.widget.TextView titleIntro = ViewBindings.findChildViewById(rootView, id);
      if (titleIntro == null) {
        break missingId;
      }

      id = R.id.title_intro_top_margin;
      // The Space is looked up like any other child, so it must keep its id in the layout or bind
      // throws.
      Space titleIntroTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (titleIntroTopMargin == null) {
        break missingId;
      }

      id = R.id.title_label;
      WidgetLabelView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_link;
      WidgetMoreButton titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new CardTitleWidgetBinding(rootView, title, titleIcon, titleImage, titleIntro,
          titleIntroTopMargin, titleLabel, titleLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
