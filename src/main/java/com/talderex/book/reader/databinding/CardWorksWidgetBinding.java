/*
 * Binds the works card layout to eight required child views under a LinearLayout root, among them
 * a cover view, a rating bar and several TextViews. The inflate overloads build the tree and pass
 * its root to bind, which resolves the children one after another and either returns a binding
 * with every field set or throws on the first missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class CardWorksWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView authorAndWorksKind;

  @NonNull
  public final TextView contentSpace;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout worksInfo;

  /**
   * Private, so bind is the only way to build one; its checks guarantee every argument is
   * non-null.
   */
  private CardWorksWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView abstractText,
      @NonNull TextView authorAndWorksKind, @NonNull TextView contentSpace,
      @NonNull WorksCoverView cover, @NonNull RatingBar ratingBar, @NonNull TextView ratingInfo,
      @NonNull TextView title, @NonNull LinearLayout worksInfo) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.authorAndWorksKind = authorAndWorksKind;
    this.contentSpace = contentSpace;
    this.cover = cover;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.title = title;
    this.worksInfo = worksInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorksWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorksWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the card's own view even when a parent is given,
    // which the LinearLayout cast in bind relies on; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.card_works_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorksWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abstract_text;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.author_and_works_kind;
      TextView authorAndWorksKind = ViewBindings.findChildViewById(rootView, id);
      if (authorAndWorksKind == null) {
        break missingId;
      }

      id = R.id.content_space;
      TextView contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.cover;
      // cover must be a WorksCoverView; a view of another class with this ID causes
      // ClassCastException at this assignment rather than a break.
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_info;
      TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      // The title ID comes from another package's resource class, the same one the store title
      // card uses, so both layouts must declare that same ID.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.works_info;
      LinearLayout worksInfo = ViewBindings.findChildViewById(rootView, id);
      if (worksInfo == null) {
        break missingId;
      }

      return new CardWorksWidgetBinding((LinearLayout) rootView, abstractText, authorAndWorksKind,
          contentSpace, cover, ratingBar, ratingInfo, title, worksInfo);
    }
    // For example, if the first six lookups succeed and the title is absent, id holds that title
    // ID and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
