/*
 * Builds a view holder for the walkthrough layout: a close button, a page indicator and a
 * ViewPager under a ConstraintLayout root. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, and pass it to bind. bind looks up each child by
 * id and throws if any one is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.viewpager.IndicatorView;
import com.talderex.book.reader.widget.ButtonBlue90;

public final class FragWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnClose;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager viewPager;

  private FragWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnClose, @NonNull IndicatorView indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still names the
      // view that was not found.
      id = R.id.btn_close;
      ButtonBlue90 btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragWalkThroughBinding((ConstraintLayout) rootView, btnClose, indicator, viewPager);
    }
    // Turns the missing id into its resource name for the message; lookups stop at the first
    // absent view, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
