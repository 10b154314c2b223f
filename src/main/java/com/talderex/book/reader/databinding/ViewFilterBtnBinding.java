/*
 * Wraps the view_filter_btn layout, whose root view is itself the IndicatedTextView, so rootView
 * and categoryBtn refer to the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndicatedTextView;

public final class ViewFilterBtnBinding implements ViewBinding {
  @NonNull
  private final IndicatedTextView rootView;

  @NonNull
  public final IndicatedTextView categoryBtn;

  private ViewFilterBtnBinding(@NonNull IndicatedTextView rootView,
      @NonNull IndicatedTextView categoryBtn) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
  }

  @Override
  @NonNull
  public IndicatedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout parameters come from parent but the view is added only
    // on request. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_filter_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose root is not an IndicatedTextView throws
    // ClassCastException here.
    IndicatedTextView categoryBtn = (IndicatedTextView) rootView;

    return new ViewFilterBtnBinding((IndicatedTextView) rootView, categoryBtn);
  }
}
