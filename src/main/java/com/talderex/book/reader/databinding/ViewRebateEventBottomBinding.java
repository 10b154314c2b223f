/*
 * Holds the views of view_rebate_event_bottom inside a ConstraintLayout root: a cart button text,
 * a coupon status, a price banner, a LinearLayout price container, a top divider and the total
 * price. inflate produces the tree and bind resolves the six children in a fixed order, throwing
 * with the first missing id. A returned holder therefore has every field non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewRebateEventBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartBtn;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final TextView priceBanner;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Typed as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView totalPrice;

  private ViewRebateEventBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartBtn, @NonNull TextView couponStatus, @NonNull TextView priceBanner,
      @NonNull LinearLayout priceContainer, @NonNull View topDivider,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.couponStatus = couponStatus;
    this.priceBanner = priceBanner;
    this.priceContainer = priceContainer;
    this.topDivider = topDivider;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRebateEventBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRebateEventBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only contributes layout parameters; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_rebate_event_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRebateEventBottomBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups go cart_btn, coupon_status, price_banner, price_container, top_divider,
      // total_price. For example, if coupon_status and total_price are both missing, the error
      // names coupon_status.
      id = R.id.cart_btn;
      TextView cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.coupon_status;
      TextView couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.price_banner;
      TextView priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
        break missingId;
      }

      id = R.id.price_container;
      // price_container must be a LinearLayout; a different type fails the assignment with
      // ClassCastException.
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, which getRoot then returns.
      return new ViewRebateEventBottomBinding((ConstraintLayout) rootView, cartBtn, couponStatus,
          priceBanner, priceContainer, topDivider, totalPrice);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
