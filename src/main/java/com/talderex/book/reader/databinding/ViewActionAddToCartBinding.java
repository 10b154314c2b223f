/*
 * Wraps a layout whose root is itself an AddToCartActionView and exposes no child views. inflate
 * builds that layout and bind only casts the root, so getRoot is the single way to reach the view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.actionview.AddToCartActionView;

public final class ViewActionAddToCartBinding implements ViewBinding {
  @NonNull
  private final AddToCartActionView rootView;

  private ViewActionAddToCartBinding(@NonNull AddToCartActionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AddToCartActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view by hand afterwards means bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_action_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionAddToCartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an AddToCartActionView causes a ClassCastException here; no child lookups
    // are made.
    return new ViewActionAddToCartBinding((AddToCartActionView) rootView);
  }
}
