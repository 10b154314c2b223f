/*
 * Holds the views of the view_bundle_works_list_item layout: a RelativeLayout root with a cover, a
 * rating bar, a works user-content view, several text views and two linear layouts. inflate
 * creates the tree and calls bind. bind looks up eleven children by id in a fixed order and throws
 * a NullPointerException naming the first missing one; only when all are found is an instance
 * built. The public root field and the private rootView hold the same RelativeLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksUGCView_;

public final class ViewBundleWorksListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView ownedDate;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingInfo;

  /**
   * The same object as rootView, exposed publicly; bind takes it from the passed view, not from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout worksInfo;

  @NonNull
  public final WorksUGCView_ worksUgc;

  private ViewBundleWorksListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView author, @NonNull WorksCoverView cover,
      @NonNull LinearLayout infoLayout, @NonNull TextView ownedDate, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingInfo, @NonNull RelativeLayout root, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout worksInfo, @NonNull WorksUGCView_ worksUgc) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.infoLayout = infoLayout;
    this.ownedDate = ownedDate;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
    this.worksInfo = worksInfo;
    this.worksUgc = worksUgc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBundleWorksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBundleWorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is done by hand below. parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_bundle_works_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBundleWorksListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order decides which id appears in the error when several are missing;
      // abstract_text is checked first and works_ugc last.
      id = R.id.abstract_text;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.owned_date;
      TextView ownedDate = ViewBindings.findChildViewById(rootView, id);
      if (ownedDate == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The type comes from the variable, so a view of another class under rating_bar fails with
      // ClassCastException at this assignment rather than through the missing-id path.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_info;
      TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      // The root is the passed view itself, so it needs no lookup and can never be reported
      // missing; a view that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.works_info;
      LinearLayout worksInfo = ViewBindings.findChildViewById(rootView, id);
      if (worksInfo == null) {
        break missingId;
      }

      id = R.id.works_ugc;
      WorksUGCView_ worksUgc = ViewBindings.findChildViewById(rootView, id);
      if (worksUgc == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is cast again and also passed as
      // root, so both fields point to it.
      return new ViewBundleWorksListItemBinding((RelativeLayout) rootView, abstractText, author,
          cover, infoLayout, ownedDate, ratingBar, ratingInfo, root, subtitle, title, worksInfo,
          worksUgc);
    }
    // Reached only through a break, with id still holding the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
