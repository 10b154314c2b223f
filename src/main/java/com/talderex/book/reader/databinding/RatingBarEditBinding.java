/*
 * Binds the rating_bar_edit layout: a ConstraintLayout root holding a divider, the project's
 * LimitEditText, a hint TextView, a RatingBar and the LinearLayout that contains it. bind searches
 * the root's descendants for the five IDs in the order divider, et_title, hint, rating_bar,
 * rating_bar_container. It throws a NullPointerException naming the first one absent. The rating
 * bar and its container are looked up independently, so the binding does not check that one
 * actually sits inside the other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.LimitEditText;

public final class RatingBarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LimitEditText etTitle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingBarContainer;

  private RatingBarEditBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LimitEditText etTitle, @NonNull TextView hint, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingBarContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.etTitle = etTitle;
    this.hint = hint;
    this.ratingBar = ratingBar;
    this.ratingBarContainer = ratingBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent's layout params but left detached unless attachToParent
    // is true. In that case, parent must be non-null.
    View root = inflater.inflate(R.layout.rating_bar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // divider is typed as plain View, so any view class under this ID is accepted without a cast
      // failure.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_title;
      // LimitEditText is a project view; a plain EditText under et_title would fail this
      // assignment with ClassCastException.
      LimitEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // Searched by ID across all descendants of the root, not only inside rating_bar_container.
      // The lookup succeeds wherever the view sits.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_container;
      LinearLayout ratingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a layout with a different root class fails
      // only after all five children were found.
      return new RatingBarEditBinding((ConstraintLayout) rootView, divider, etTitle, hint,
          ratingBar, ratingBarContainer);
    }
    // The message names the one ID whose lookup failed; for example, an absent hint view gives a
    // name ending in id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
