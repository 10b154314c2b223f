/*
 * Gives typed access to ten views of the view_purchase_bottom_info layout under a ConstraintLayout
 * root, covering texts, a divider, buttons, an image, a checkbox with its own ConstraintLayout
 * container, a SwitchCompat and a PriceDiscountVipView. The inflate overloads create the tree and
 * hand its root to bind, and bind can also wrap a tree inflated elsewhere. bind searches the ids
 * in a fixed order and stops at the first missing one, so a binding exists only when every view
 * was found. The fields are final, so callers read the same widget objects for as long as they
 * keep the binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.PriceDiscountVipView;
import com.talderex.book.reader.view.PurchaseButton;
import com.talderex.book.reader.widget.TextView;

public final class ViewPurchaseBottomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  /**
   * Typed only as View, so bind accepts any widget under the divider id and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton goBalance;

  @NonNull
  public final TextView pricedIntro;

  @NonNull
  public final PurchaseButton purchaseButton;

  @NonNull
  public final ImageView purchaseQMark;

  /**
   * Found by its own lookup from the root, like secretlySwitch. The binding therefore does not
   * check that the switch actually sits inside this container; it only needs both ids somewhere
   * under the root.
   */
  @NonNull
  public final ConstraintLayout secretlyContainer;

  @NonNull
  public final CheckBox secretlySwitch;

  @NonNull
  public final SwitchCompat switchAutoPurchase;

  @NonNull
  public final PriceDiscountVipView totalPrice;

  private ViewPurchaseBottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balance, @NonNull View divider, @NonNull AppCompatButton goBalance,
      @NonNull TextView pricedIntro, @NonNull PurchaseButton purchaseButton,
      @NonNull ImageView purchaseQMark, @NonNull ConstraintLayout secretlyContainer,
      @NonNull CheckBox secretlySwitch, @NonNull SwitchCompat switchAutoPurchase,
      @NonNull PriceDiscountVipView totalPrice) {
    this.rootView = rootView;
    this.balance = balance;
    this.divider = divider;
    this.goBalance = goBalance;
    this.pricedIntro = pricedIntro;
    this.purchaseButton = purchaseButton;
    this.purchaseQMark = purchaseQMark;
    this.secretlyContainer = secretlyContainer;
    this.secretlySwitch = secretlySwitch;
    this.switchAutoPurchase = switchAutoPurchase;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so parent only supplies layout parameters. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_purchase_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseBottomInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in the order balance, divider, go_balance, priced_intro, purchase_button,
    // purchase_q_mark, secretly_container, secretly_switch, switch_auto_purchase, total_price.
    // Each one is stored in id before its search, so a break leaves id pointing at the first view
    // that was absent.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_balance;
      AppCompatButton goBalance = ViewBindings.findChildViewById(rootView, id);
      if (goBalance == null) {
        break missingId;
      }

      id = R.id.priced_intro;
      TextView pricedIntro = ViewBindings.findChildViewById(rootView, id);
      if (pricedIntro == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      PurchaseButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.purchase_q_mark;
      ImageView purchaseQMark = ViewBindings.findChildViewById(rootView, id);
      if (purchaseQMark == null) {
        break missingId;
      }

      id = R.id.secretly_container;
      ConstraintLayout secretlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (secretlyContainer == null) {
        break missingId;
      }

      id = R.id.secretly_switch;
      CheckBox secretlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secretlySwitch == null) {
        break missingId;
      }

      id = R.id.switch_auto_purchase;
      SwitchCompat switchAutoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPurchase == null) {
        break missingId;
      }

      id = R.id.total_price;
      PriceDiscountVipView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException here, and only after all ten child lookups have already passed.
      return new ViewPurchaseBottomInfoBinding((ConstraintLayout) rootView, balance, divider,
          goBalance, pricedIntro, purchaseButton, purchaseQMark, secretlyContainer, secretlySwitch,
          switchAutoPurchase, totalPrice);
    }
    // If several views are absent, only the first in lookup order is named. For example, missing
    // both divider and total_price reports divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
