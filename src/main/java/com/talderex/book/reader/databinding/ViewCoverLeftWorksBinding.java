/*
 * Wraps an inflated view_cover_left_works layout, whose root is a RelativeLayout, and exposes its
 * named views as final fields so callers avoid repeated lookups. Both inflate overloads end in
 * bind, and callers may also call bind directly on a view they already have. bind resolves each
 * required id in a fixed order, then either builds the binding or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the same view that was passed to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewCoverLeftWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final Space dummySpace;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final android.widget.TextView ratingInfo;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Same object as rootView: bind casts the argument instead of searching for it, because
   * findChildViewById scans the root's children, not the root itself.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final android.widget.TextView worksPrice;

  /**
   * Private, so instances come only from bind, which passes an argument here only after finding
   * it, making every field non-null.
   */
  private ViewCoverLeftWorksBinding(@NonNull RelativeLayout rootView, @NonNull TextView abstractText,
      @NonNull android.widget.TextView author, @NonNull WorksCoverView cover, @NonNull View divider,
      @NonNull Space dummySpace, @NonNull RatingBar ratingBar,
      @NonNull android.widget.TextView ratingInfo, @NonNull LinearLayout ratingLayout,
      @NonNull RelativeLayout root, @NonNull android.widget.TextView subTitle,
      @NonNull TextView title, @NonNull android.widget.TextView worksPrice) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.divider = divider;
    this.dummySpace = dummySpace;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.ratingLayout = ratingLayout;
    this.root = root;
    this.subTitle = subTitle;
    this.title = title;
    this.worksPrice = worksPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoverLeftWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoverLeftWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and passes parent only so layout params are built for it.
    // With attach true, inflate would return parent instead of the layout root, so attaching is
    // done by hand on the next line and bind still receives the layout root.
    View root = inflater.inflate(R.layout.view_cover_left_works, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoverLeftWorksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.abstract_text;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.author;
      android.widget.TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dummy_space;
      Space dummySpace = ViewBindings.findChildViewById(rootView, id);
      if (dummySpace == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_info;
      android.widget.TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, before sub_title, title and works_price are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sub_title;
      android.widget.TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.works_price;
      android.widget.TextView worksPrice = ViewBindings.findChildViewById(rootView, id);
      if (worksPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field of the binding is null.
      return new ViewCoverLeftWorksBinding((RelativeLayout) rootView, abstractText, author, cover,
          divider, dummySpace, ratingBar, ratingInfo, ratingLayout, root, subTitle, title,
          worksPrice);
    }
    // Example: if cover is missing, id still holds R.id.cover from its assignment, so the message
    // names that resource, and later ids such as divider are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
