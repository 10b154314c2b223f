/*
 * Wraps a layout whose root view is itself the one text view, so the binding holds the same
 * TextView twice, as its root and as tvVipTag. Both inflate overloads inflate the layout detached,
 * add it to the parent only on request, and end in bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewVipTagDiscountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVipTag;

  private ViewVipTagDiscountBinding(@NonNull TextView rootView, @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipTagDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipTagDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Adding it
    // afterwards means that when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_vip_tag_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipTagDiscountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, because the root is the tag view; a root of any other
    // type throws ClassCastException here.
    TextView tvVipTag = (TextView) rootView;

    return new ViewVipTagDiscountBinding((TextView) rootView, tvVipTag);
  }
}
