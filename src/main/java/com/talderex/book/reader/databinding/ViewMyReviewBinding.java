/*
 * Holds the views of view_my_review. A LinearLayout root contains a progress bar, a rating bar,
 * reason and title text views, a review RelativeLayout and a ConstraintLayout. inflate builds the
 * layout and delegates to bind. bind resolves the six children in a fixed order and either returns
 * a complete binding or throws for the first id it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewMyReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RelativeLayout reviewLayout;

  /**
   * This field is the child with id root, a ConstraintLayout. It is a different view from the
   * LinearLayout returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private ViewMyReviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull RatingBar ratingBar, @NonNull TextView reason, @NonNull RelativeLayout reviewLayout,
      @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.reason = reason;
    this.reviewLayout = reviewLayout;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Every break leaves this labeled block with id holding the lookup that failed. For example,
    // if rating_bar is absent, the progress bar was found, id equals R.id.rating_bar, and that
    // name is reported.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.review_layout;
      RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new ViewMyReviewBinding((LinearLayout) rootView, progress, ratingBar, reason,
          reviewLayout, root, title);
    }
    // Runs only after a break, turning the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
