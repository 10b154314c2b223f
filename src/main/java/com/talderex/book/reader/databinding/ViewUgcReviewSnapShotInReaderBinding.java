/*
 * Holds the in-reader review layout, built the same way as the plain review snapshot: a
 * LinearLayout root, a content TextView from the project's widget package and a ratingStar
 * android.widget.TextView. Both inflate overloads end in bind, which resolves content and
 * rating_star in that order and fails on the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewUgcReviewSnapShotInReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final android.widget.TextView ratingStar;

  private ViewUgcReviewSnapShotInReaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull android.widget.TextView ratingStar) {
    this.rootView = rootView;
    this.content = content;
    this.ratingStar = ratingStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUgcReviewSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcReviewSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attachment is done explicitly below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_ugc_review_snap_shot_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcReviewSnapShotInReaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rating_star;
      android.widget.TextView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewUgcReviewSnapShotInReaderBinding((LinearLayout) rootView, content, ratingStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
