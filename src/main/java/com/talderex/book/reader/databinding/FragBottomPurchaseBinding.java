/*
 * Binds the frag_bottom_purchase layout: a LinearLayout root with three RadioButtons, a
 * RadioGroup, a close ImageView and two TextViews. The inflate overloads build the view tree and
 * pass it to bind, which resolves seven ids in the order the fields are declared and hands them to
 * the private constructor. If any id is not found, bind throws naming the first missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragBottomPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnAlipay;

  @NonNull
  public final RadioButton btnBalance;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioButton btnWeixin;

  @NonNull
  public final RadioGroup paymentOptions;

  @NonNull
  public final TextView tvGoToPay;

  @NonNull
  public final TextView tvPrice;

  /**
   * Three of the parameters are RadioButtons, so their order must match the call in bind; a swap
   * would compile and bind each field to the wrong button.
   */
  private FragBottomPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnAlipay, @NonNull RadioButton btnBalance, @NonNull ImageView btnClose,
      @NonNull RadioButton btnWeixin, @NonNull RadioGroup paymentOptions,
      @NonNull TextView tvGoToPay, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnBalance = btnBalance;
    this.btnClose = btnClose;
    this.btnWeixin = btnWeixin;
    this.paymentOptions = paymentOptions;
    this.tvGoToPay = tvGoToPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by addView keeps the binding rooted at the layout rather than at
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_bottom_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_alipay;
      RadioButton btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_balance;
      RadioButton btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      RadioButton btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.payment_options;
      // If the view under payment_options is not a RadioGroup, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      RadioGroup paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = R.id.tv_go_to_pay;
      TextView tvGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragBottomPurchaseBinding((LinearLayout) rootView, btnAlipay, btnBalance, btnClose,
          btnWeixin, paymentOptions, tvGoToPay, tvPrice);
    }
    // Example: if the first four lookups succeed and payment_options is absent, id still holds
    // R.id.payment_options, so the message ends with the package:id/payment_options resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
