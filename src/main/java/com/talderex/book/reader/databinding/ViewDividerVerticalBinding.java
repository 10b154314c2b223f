/*
 * Holds a vertical divider layout whose root is its only view, so binding needs no child lookups
 * and getRoot returns whatever view was given to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewDividerVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDividerVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without adding it; the addView below runs only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_divider_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerVerticalBinding bind(@NonNull View rootView) {
    // Only a null root is rejected; any view type is accepted because the field is a plain View.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividerVerticalBinding(rootView);
  }
}
