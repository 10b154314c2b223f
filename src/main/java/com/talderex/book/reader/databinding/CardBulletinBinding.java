/*
 * Holds typed references to the bulletin card's two images and two text views, all under one
 * LinearLayout root. inflate builds the card and hands its root to bind, which checks the four
 * child IDs in a fixed order and either returns a binding with all of them set or throws.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bulletinBanner;

  @NonNull
  public final TextView bulletinContent;

  @NonNull
  public final ImageView bulletinCover;

  @NonNull
  public final TextView bulletinTitle;

  private CardBulletinBinding(@NonNull LinearLayout rootView, @NonNull ImageView bulletinBanner,
      @NonNull TextView bulletinContent, @NonNull ImageView bulletinCover,
      @NonNull TextView bulletinTitle) {
    this.rootView = rootView;
    this.bulletinBanner = bulletinBanner;
    this.bulletinContent = bulletinContent;
    this.bulletinCover = bulletinCover;
    this.bulletinTitle = bulletinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the explicit addView does the attaching, so
    // bind always receives the card's own root rather than the parent.
    View root = inflater.inflate(R.layout.card_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBulletinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to the single error path below; lookups stop
    // at the first missing view, so later IDs are never checked.
    missingId: {
      id = R.id.bulletin_banner;
      ImageView bulletinBanner = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBanner == null) {
        break missingId;
      }

      id = R.id.bulletin_content;
      TextView bulletinContent = ViewBindings.findChildViewById(rootView, id);
      if (bulletinContent == null) {
        break missingId;
      }

      id = R.id.bulletin_cover;
      ImageView bulletinCover = ViewBindings.findChildViewById(rootView, id);
      if (bulletinCover == null) {
        break missingId;
      }

      id = R.id.bulletin_title;
      TextView bulletinTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new CardBulletinBinding((LinearLayout) rootView, bulletinBanner, bulletinContent,
          bulletinCover, bulletinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
