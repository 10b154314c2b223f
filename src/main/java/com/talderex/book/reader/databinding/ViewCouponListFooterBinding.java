/*
 * Wraps an inflated coupon-list footer whose root is a LinearLayout with one text view for the
 * unavailable-coupon count. The inflate overloads build the tree and hand it to bind, which
 * returns the binding or throws a NullPointerException naming the missing id.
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

public final class ViewCouponListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponUnavailableCount;

  private ViewCouponListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponUnavailableCount) {
    this.rootView = rootView;
    this.couponUnavailableCount = couponUnavailableCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below attaches the
    // tree and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_coupon_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponListFooterBinding bind(@NonNull View rootView) {
    // With a single required child, the null check sits inline and the error names
    // coupon_unavailable_count directly.
    TextView couponUnavailableCount = ViewBindings.findChildViewById(rootView, R.id.coupon_unavailable_count);
    if (couponUnavailableCount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.coupon_unavailable_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ViewCouponListFooterBinding((LinearLayout) rootView, couponUnavailableCount);
  }
}
