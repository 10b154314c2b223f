/*
 * Holds typed references to the newbie coupon list footer, a ConstraintLayout with a use-coupon
 * button and a hint text. The inflate overloads inflate the layout and optionally add it to a
 * parent, then hand it to bind. bind resolves both children by id, so a caller gets both views or
 * a NullPointerException naming the first missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewNewbieCouponListBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUseCoupon;

  @NonNull
  public final TextView couponHint;

  private ViewNewbieCouponListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUseCoupon, @NonNull TextView couponHint) {
    this.rootView = rootView;
    this.btnUseCoupon = btnUseCoupon;
    this.couponHint = couponHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewbieCouponListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewbieCouponListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the parent's layout params without
    // letting the inflater attach it.
    View root = inflater.inflate(R.layout.view_newbie_coupon_list_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewbieCouponListBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The button is checked before the hint, so if both are absent the error names
      // btn_use_coupon.
      id = R.id.btn_use_coupon;
      Button btnUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_hint;
      TextView couponHint = ViewBindings.findChildViewById(rootView, id);
      if (couponHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after both children are found.
      return new ViewNewbieCouponListBottomBinding((ConstraintLayout) rootView, btnUseCoupon,
          couponHint);
    }
    // Reached only by a break, when id still holds the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
