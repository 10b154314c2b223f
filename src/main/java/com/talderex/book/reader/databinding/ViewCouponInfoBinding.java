/*
 * Wraps an inflated coupon-details layout whose root is a LinearLayout holding text views for
 * memo, name and valid date. The inflate overloads build the tree and pass it to bind. bind looks
 * up the three children in order and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding holding all three.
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

public final class ViewCouponInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponMemo;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponValidDate;

  private ViewCouponInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView couponMemo,
      @NonNull TextView couponName, @NonNull TextView couponValidDate) {
    this.rootView = rootView;
    this.couponMemo = couponMemo;
    this.couponName = couponName;
    this.couponValidDate = couponValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params; addView attaches afterwards, and it
    // throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so the error path names the first absent child: with
    // coupon_memo present but coupon_name missing, the message names coupon_name and
    // coupon_valid_date is never checked.
    missingId: {
      id = R.id.coupon_memo;
      TextView couponMemo = ViewBindings.findChildViewById(rootView, id);
      if (couponMemo == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_valid_date;
      TextView couponValidDate = ViewBindings.findChildViewById(rootView, id);
      if (couponValidDate == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the root is a LinearLayout.
      return new ViewCouponInfoBinding((LinearLayout) rootView, couponMemo, couponName,
          couponValidDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
