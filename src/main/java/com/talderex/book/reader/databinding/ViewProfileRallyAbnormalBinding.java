/*
 * Binds the two text lines of the view_profile_rally_abnormal layout to typed fields. inflate
 * creates the layout and passes its root to bind. bind looks up each required child by ID and
 * builds the holder, or throws with the name of the first ID it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewProfileRallyAbnormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentLine1;

  @NonNull
  public final TextView contentLine2;

  private ViewProfileRallyAbnormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentLine1, @NonNull TextView contentLine2) {
    this.rootView = rootView;
    this.contentLine1 = contentLine1;
    this.contentLine2 = contentLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileRallyAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileRallyAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does that step instead, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_rally_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileRallyAbnormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id holding the
    // first absent child, for example content_line2 when only the first line exists.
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

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ViewProfileRallyAbnormalBinding((ConstraintLayout) rootView, contentLine1,
          contentLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
