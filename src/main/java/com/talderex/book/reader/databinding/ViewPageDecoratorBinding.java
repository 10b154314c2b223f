/*
 * Gives typed, non-null references to the views of the page decorator layout, whose root is a
 * PaperLayout. Both inflate overloads end in bind, which finds eight children by id in a fixed
 * order and uses the root itself for the paper field. It builds the instance only when all are
 * present, and the first missing child ends bind with a NullPointerException naming its resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CropImageView;
import com.talderex.book.reader.view.page.AbsPageViewHeaderAndFooter;
import com.talderex.book.reader.view.page.ReadingLimitedPaperFooter;
import com.talderex.book.reader.view.page.turnpage.PaperLayout;

public final class ViewPageDecoratorBinding implements ViewBinding {
  @NonNull
  private final PaperLayout rootView;

  @NonNull
  public final ImageView bookmarkHolyEgg;

  @NonNull
  public final ReadingLimitedPaperFooter footerLimit;

  @NonNull
  public final ImageView iconBookmarkOff;

  @NonNull
  public final ImageView iconBookmarkOn;

  @NonNull
  public final ImageView iconVerticalBookmarkOn;

  @NonNull
  public final CropImageView ivBackground;

  @NonNull
  public final AbsPageViewHeaderAndFooter pageviewPlaceholder;

  /**
   * The same object as the private rootView, so paper and getRoot() return one view.
   */
  @NonNull
  public final PaperLayout paper;

  @NonNull
  public final TextView textBookmarkGuide;

  private ViewPageDecoratorBinding(@NonNull PaperLayout rootView,
      @NonNull ImageView bookmarkHolyEgg, @NonNull ReadingLimitedPaperFooter footerLimit,
      @NonNull ImageView iconBookmarkOff, @NonNull ImageView iconBookmarkOn,
      @NonNull ImageView iconVerticalBookmarkOn, @NonNull CropImageView ivBackground,
      @NonNull AbsPageViewHeaderAndFooter pageviewPlaceholder, @NonNull PaperLayout paper,
      @NonNull TextView textBookmarkGuide) {
    this.rootView = rootView;
    this.bookmarkHolyEgg = bookmarkHolyEgg;
    this.footerLimit = footerLimit;
    this.iconBookmarkOff = iconBookmarkOff;
    this.iconBookmarkOn = iconBookmarkOn;
    this.iconVerticalBookmarkOn = iconVerticalBookmarkOn;
    this.ivBackground = ivBackground;
    this.pageviewPlaceholder = pageviewPlaceholder;
    this.paper = paper;
    this.textBookmarkGuide = textBookmarkGuide;
  }

  @Override
  @NonNull
  public PaperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageDecoratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageDecoratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call returns the PaperLayout root rather than the parent.
    // When attachToParent is true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_page_decorator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageDecoratorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first id whose view was not
      // found, e.g. footer_limit if only that one is absent.
      id = R.id.bookmark_holy_egg;
      ImageView bookmarkHolyEgg = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkHolyEgg == null) {
        break missingId;
      }

      id = R.id.footer_limit;
      ReadingLimitedPaperFooter footerLimit = ViewBindings.findChildViewById(rootView, id);
      if (footerLimit == null) {
        break missingId;
      }

      id = R.id.icon_bookmark_off;
      ImageView iconBookmarkOff = ViewBindings.findChildViewById(rootView, id);
      if (iconBookmarkOff == null) {
        break missingId;
      }

      id = R.id.icon_bookmark_on;
      ImageView iconBookmarkOn = ViewBindings.findChildViewById(rootView, id);
      if (iconBookmarkOn == null) {
        break missingId;
      }

      id = R.id.icon_vertical_bookmark_on;
      ImageView iconVerticalBookmarkOn = ViewBindings.findChildViewById(rootView, id);
      if (iconVerticalBookmarkOn == null) {
        break missingId;
      }

      id = R.id.iv_background;
      CropImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.pageview_placeholder;
      AbsPageViewHeaderAndFooter pageviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pageviewPlaceholder == null) {
        break missingId;
      }

      // Taken as the root rather than looked up, since findChildViewById checks only descendants.
      // A root that is not a PaperLayout throws ClassCastException here, before
      // text_bookmark_guide is checked.
      PaperLayout paper = (PaperLayout) rootView;

      id = R.id.text_bookmark_guide;
      TextView textBookmarkGuide = ViewBindings.findChildViewById(rootView, id);
      if (textBookmarkGuide == null) {
        break missingId;
      }

      // Every field is non-null at this point, so callers may use any of them without null checks.
      return new ViewPageDecoratorBinding((PaperLayout) rootView, bookmarkHolyEgg, footerLimit,
          iconBookmarkOff, iconBookmarkOn, iconVerticalBookmarkOn, ivBackground,
          pageviewPlaceholder, paper, textBookmarkGuide);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with, for
    // example, ':id/iv_background'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
