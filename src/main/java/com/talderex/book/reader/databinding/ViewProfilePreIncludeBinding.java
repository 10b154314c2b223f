/*
 * Holds typed references to the views of the profile pre-include layout: a ConstraintLayout root
 * with two text lines, a contest view, and a shelf button with its image, label and count. inflate
 * builds the layout and hands it to bind, which looks up each required child by id. bind then
 * either returns a filled binding or throws an exception that names the first view it cannot find.
 * The binding only stores these references; it sets no data and keeps no other state.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.profile.ColumnContestView;

public final class ViewProfilePreIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentLine1;

  @NonNull
  public final TextView contentLine2;

  @NonNull
  public final ColumnContestView contestView;

  @NonNull
  public final com.talderex.book.reader.widget.TextView inShelfCount;

  @NonNull
  public final RoundedConstraintLayout shelfButton;

  @NonNull
  public final ImageView shelfImage;

  @NonNull
  public final com.talderex.book.reader.widget.TextView shelfText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewProfilePreIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentLine1, @NonNull TextView contentLine2,
      @NonNull ColumnContestView contestView,
      @NonNull com.talderex.book.reader.widget.TextView inShelfCount,
      @NonNull RoundedConstraintLayout shelfButton, @NonNull ImageView shelfImage,
      @NonNull com.talderex.book.reader.widget.TextView shelfText) {
    this.rootView = rootView;
    this.contentLine1 = contentLine1;
    this.contentLine2 = contentLine2;
    this.contestView = contestView;
    this.inShelfCount = inShelfCount;
    this.shelfButton = shelfButton;
    this.shelfImage = shelfImage;
    this.shelfText = shelfText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePreIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfilePreIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false holds off
    // attaching it; attaching happens just below, and only when requested.
    View root = inflater.inflate(R.layout.view_profile_pre_include, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfilePreIncludeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block at the first null, which skips the constructor
    // call and leaves the later ids unchecked. Example: if shelf_button is absent, id still holds
    // R.id.shelf_button when control reaches the throw.
    missingId: {
      id = R.id.content_line1;
      TextView contentLine1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLine1 == null) {
        break missingId;
      }

      id = R.id.content_line2;
      TextView contentLine2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLine2 == null) {
        break missingId;
      }

      id = R.id.contest_view;
      ColumnContestView contestView = ViewBindings.findChildViewById(rootView, id);
      if (contestView == null) {
        break missingId;
      }

      id = R.id.in_shelf_count;
      com.talderex.book.reader.widget.TextView inShelfCount = ViewBindings.findChildViewById(rootView, id);
      if (inShelfCount == null) {
        break missingId;
      }

      id = R.id.shelf_button;
      RoundedConstraintLayout shelfButton = ViewBindings.findChildViewById(rootView, id);
      if (shelfButton == null) {
        break missingId;
      }

      id = R.id.shelf_image;
      ImageView shelfImage = ViewBindings.findChildViewById(rootView, id);
      if (shelfImage == null) {
        break missingId;
      }

      id = R.id.shelf_text;
      com.talderex.book.reader.widget.TextView shelfText = ViewBindings.findChildViewById(rootView, id);
      if (shelfText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      return new ViewProfilePreIncludeBinding((ConstraintLayout) rootView, contentLine1,
          contentLine2, contestView, inShelfCount, shelfButton, shelfImage, shelfText);
    }
    // Reached only after a break; converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
