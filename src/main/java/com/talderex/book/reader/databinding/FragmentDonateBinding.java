/*
 * Binds the donate layout: a LinearLayoutCompat root with three payment RadioButtons, a
 * RadioGroup, an amount text, a title, a navigation text and a pay button. It also holds two
 * LinearLayoutCompat containers and a top FrameLayout. bind resolves eleven child ids in a fixed
 * order and returns a holder only when every one is found. The first absent id ends the search and
 * is reported by resource name in a NullPointerException. Both inflate overloads inflate the
 * layout unattached, add the root to the parent only when attachToParent is true, and then call
 * bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public final class FragmentDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton aliPay;

  /**
   * The simple name TextView here is the imported custom widget class, not the platform one.
   */
  @NonNull
  public final TextView amountToPay;

  @NonNull
  public final RadioButton balancePay;

  /**
   * This is the only field using the platform TextView; the other two text fields use the custom
   * widget.
   */
  @NonNull
  public final android.widget.TextView donateTitle;

  /**
   * Written fully qualified, but it names the same custom class as the import, so its type matches
   * amountToPay.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView navigateBtn;

  @NonNull
  public final ButtonBlue payBtn;

  @NonNull
  public final LinearLayoutCompat payContainer;

  @NonNull
  public final RadioGroup paymentOptions;

  @NonNull
  public final LinearLayoutCompat priceContainer;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final RadioButton wePay;

  private FragmentDonateBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadioButton aliPay,
      @NonNull TextView amountToPay, @NonNull RadioButton balancePay,
      @NonNull android.widget.TextView donateTitle, @NonNull com.talderex.book.reader.widget.TextView navigateBtn,
      @NonNull ButtonBlue payBtn, @NonNull LinearLayoutCompat payContainer,
      @NonNull RadioGroup paymentOptions, @NonNull LinearLayoutCompat priceContainer,
      @NonNull FrameLayout topView, @NonNull RadioButton wePay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.amountToPay = amountToPay;
    this.balancePay = balancePay;
    this.donateTitle = donateTitle;
    this.navigateBtn = navigateBtn;
    this.payBtn = payBtn;
    this.payContainer = payContainer;
    this.paymentOptions = paymentOptions;
    this.priceContainer = priceContainer;
    this.topView = topView;
    this.wePay = wePay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; when it is true, addView below is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break carries the failing id to the exception
      // path; the order here decides which view is named when several are absent.
      id = R.id.ali_pay;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.amount_to_pay;
      TextView amountToPay = ViewBindings.findChildViewById(rootView, id);
      if (amountToPay == null) {
        break missingId;
      }

      id = R.id.balance_pay;
      RadioButton balancePay = ViewBindings.findChildViewById(rootView, id);
      if (balancePay == null) {
        break missingId;
      }

      id = R.id.donate_title;
      // The view carrying donate_title must be a platform TextView or a subclass of it, or this
      // assignment throws ClassCastException.
      android.widget.TextView donateTitle = ViewBindings.findChildViewById(rootView, id);
      if (donateTitle == null) {
        break missingId;
      }

      id = R.id.navigate_btn;
      com.talderex.book.reader.widget.TextView navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      ButtonBlue payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_container;
      LinearLayoutCompat payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.payment_options;
      RadioGroup paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayoutCompat priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.we_pay;
      RadioButton wePay = ViewBindings.findChildViewById(rootView, id);
      if (wePay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast requires the layout's outer
      // element to be a LinearLayoutCompat.
      return new FragmentDonateBinding((LinearLayoutCompat) rootView, aliPay, amountToPay,
          balancePay, donateTitle, navigateBtn, payBtn, payContainer, paymentOptions,
          priceContainer, topView, wePay);
    }
    // Runs only after a break; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
