/*
 * Binds the preference_custom layout, whose root is a RoundedConstraintLayout holding an arrow
 * ImageView and the project's TextView. bind finds iv_arrow and then tv_title under the root, and
 * exposes the root both through getRoot() and as roundCl. It throws a NullPointerException naming
 * the first absent ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class PreferenceCustomBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedConstraintLayout roundCl;

  @NonNull
  public final TextView tvTitle;

  private PreferenceCustomBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RoundedConstraintLayout roundCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.roundCl = roundCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root gets parent's layout params. It is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // roundCl is the root cast, not a lookup, so it needs no ID and cannot trigger the
      // missing-ID path. It sits between the two lookups without affecting which ID a failure
      // reports.
      RoundedConstraintLayout roundCl = (RoundedConstraintLayout) rootView;

      // Reached only after iv_arrow was found. If both views are absent, the message names
      // iv_arrow.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, and both casts refer to the same object as roundCl.
      return new PreferenceCustomBinding((RoundedConstraintLayout) rootView, ivArrow, roundCl,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
