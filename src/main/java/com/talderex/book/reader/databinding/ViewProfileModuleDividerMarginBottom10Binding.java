/*
 * Wraps an inflated divider layout so callers reach it through the ViewBinding interface. Both
 * inflate methods inflate the layout and pass the result to bind, which only checks the view for
 * null and stores it as the root; the layout has no child views to look up.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

/**
 * Binding for the module divider with a bottom margin of 10: no ID'd children, only the root view.
 */
public final class ViewProfileModuleDividerMarginBottom10Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewProfileModuleDividerMarginBottom10Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileModuleDividerMarginBottom10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileModuleDividerMarginBottom10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while the view stays unattached; it is added by
    // hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.view_profile_module_divider_margin_bottom10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileModuleDividerMarginBottom10Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null view from a Java caller fails
    // here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProfileModuleDividerMarginBottom10Binding(rootView);
  }
}
