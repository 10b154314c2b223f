/*
 * Wraps an inflated coupon-list header whose root is a RelativeLayout holding text views for the
 * available-coupon count and a manual entry. The inflate overloads create the tree and call bind.
 * bind checks both children in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewCouponListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableCouponCount;

  @NonNull
  public final TextView couponManual;

  private ViewCouponListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableCouponCount, @NonNull TextView couponManual) {
    this.rootView = rootView;
    this.availableCouponCount = availableCouponCount;
    this.couponManual = couponManual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params; the later addView throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_coupon_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the message names the first absent child: if
    // available_coupon_count is missing, coupon_manual is never looked up.
    missingId: {
      id = R.id.available_coupon_count;
      TextView availableCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (availableCouponCount == null) {
        break missingId;
      }

      id = R.id.coupon_manual;
      TextView couponManual = ViewBindings.findChildViewById(rootView, id);
      if (couponManual == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast assumes a RelativeLayout root.
      return new ViewCouponListHeaderBinding((RelativeLayout) rootView, availableCouponCount,
          couponManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
