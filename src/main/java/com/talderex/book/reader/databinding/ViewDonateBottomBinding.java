/*
 * Binds the donate purchase footer, a LinearLayout root, to typed fields: amount, total and user
 * name text views, the purchase button and a VIP toast view. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks each required child in a fixed order and throws on
 * the first one missing, so a returned holder always has every field set.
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
import com.talderex.book.reader.view.item.VipToastView;
import com.talderex.book.reader.widget.ButtonRed;
import com.talderex.book.reader.widget.TextView;

public final class ViewDonateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountToPay;

  @NonNull
  public final ButtonRed btnPurchase;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout purchaseBottomRoot;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView userName;

  @NonNull
  public final VipToastView vipToastView;

  private ViewDonateBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView amountToPay,
      @NonNull ButtonRed btnPurchase, @NonNull LinearLayout purchaseBottomRoot,
      @NonNull TextView textTotal, @NonNull TextView userName, @NonNull VipToastView vipToastView) {
    this.rootView = rootView;
    this.amountToPay = amountToPay;
    this.btnPurchase = btnPurchase;
    this.purchaseBottomRoot = purchaseBottomRoot;
    this.textTotal = textTotal;
    this.userName = userName;
    this.vipToastView = vipToastView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDonateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDonateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_donate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDonateBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If several views are missing, only the first is named in the
    // exception: amount_to_pay before btn_purchase, and so on.
    missingId: {
      TextView amountToPay = ViewBindings.findChildViewById(rootView, R.id.amount_to_pay);
      if (amountToPay == null) {
        id = R.id.amount_to_pay;
        break missingId;
      }
      ButtonRed btnPurchase = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
      if (btnPurchase == null) {
        id = R.id.btn_purchase;
        break missingId;
      }
      // The footer root needs no lookup. A layout whose top view is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout purchaseBottomRoot = (LinearLayout) rootView;

      TextView textTotal = ViewBindings.findChildViewById(rootView, R.id.text_total);
      if (textTotal == null) {
        id = R.id.text_total;
        break missingId;
      }
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }
      VipToastView vipToastView = ViewBindings.findChildViewById(rootView, R.id.vip_toast_view);
      if (vipToastView == null) {
        id = R.id.vip_toast_view;
        break missingId;
      }
      return new ViewDonateBottomBinding((LinearLayout) rootView, amountToPay, btnPurchase,
          purchaseBottomRoot, textTotal, userName, vipToastView);
    }
    // getResourceName turns the failing id into its full resource name for the message, so the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
