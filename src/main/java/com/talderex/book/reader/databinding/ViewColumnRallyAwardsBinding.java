/*
 * Binds the award row layout, a ConstraintLayout holding an award text, a badge image and an
 * expandable recommendation text. The inflate overloads build the layout without attaching it,
 * optionally add it to a parent, and then hand the root to bind, which looks up each child by id
 * and throws naming the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ColumnRallyExpandTextView;

public final class ViewColumnRallyAwardsBinding implements ViewBinding {
  /**
   * The root is the layout's top view, cast to ConstraintLayout in bind, so the layout has to
   * start with that type.
   */
  private final ConstraintLayout rootView;

  public final TextView award;

  public final ImageView badge;

  public final ColumnRallyExpandTextView recommendText;

  private ViewColumnRallyAwardsBinding(ConstraintLayout rootView, TextView award, ImageView badge,
      ColumnRallyExpandTextView recommendText) {
    this.rootView = rootView;
    this.award = award;
    this.badge = badge;
    this.recommendText = recommendText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewColumnRallyAwardsBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ViewColumnRallyAwardsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent shape the layout
    // params without adding the view; addView then happens only when asked, and asking for it with
    // a null parent throws.
    View root = inflater.inflate(R.layout.view_column_rally_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order (award, badge, recommend_text), and the first missing one is the
   * one reported.
   */
  public static ViewColumnRallyAwardsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.award;
      TextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      ColumnRallyExpandTextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      return new ViewColumnRallyAwardsBinding((ConstraintLayout) rootView, award, badge,
          recommendText);
    }
    // The id of the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
