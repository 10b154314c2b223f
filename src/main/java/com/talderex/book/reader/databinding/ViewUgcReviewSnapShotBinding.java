/*
 * Inflates or wraps a LinearLayout-rooted review layout and exposes two text views: content, of
 * the project's TextView widget type, and ratingStar, a plain android.widget.TextView. bind checks
 * content then rating_star by id and throws on the first one missing, so a returned holder always
 * has both fields set.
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

public final class ViewUgcReviewSnapShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final android.widget.TextView ratingStar;

  private ViewUgcReviewSnapShotBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull android.widget.TextView ratingStar) {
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
  public static ViewUgcReviewSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcReviewSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ugc_review_snap_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcReviewSnapShotBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so the exception names the first absent view.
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

      return new ViewUgcReviewSnapShotBinding((LinearLayout) rootView, content, ratingStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without rating_star yields the message plus that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
