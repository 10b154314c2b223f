/*
 * View binding for the audio purchase bottom panel layout. It gives typed access to the balance
 * and price texts, the buttons, the question-mark image, the secretly container and its checkbox,
 * and the auto-purchase switch. inflate builds the layout and passes the root to bind, which
 * resolves ten children by id in field order; the constructor just stores them together with the
 * root. No state or listeners are kept, so callers wire clicks and values through the public
 * fields, and getRoot returns the ConstraintLayout to place in a hierarchy.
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
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

public final class ViewPurchaseAudioBottomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton goBalance;

  @NonNull
  public final TextView pricedIntro;

  /**
   * Button and TextView here are the app's own widget classes from its widget package, not the
   * android.widget ones.
   */
  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final ImageView purchaseQMark;

  @NonNull
  public final ConstraintLayout secretlyContainer;

  /**
   * A CheckBox, so its state is read and set through the CompoundButton checked methods.
   */
  @NonNull
  public final CheckBox secretlySwitch;

  @NonNull
  public final SwitchCompat switchAutoPurchase;

  /**
   * A custom price view from the app's view package; this binding only holds the reference.
   */
  @NonNull
  public final PriceDiscountVipView totalPrice;

  private ViewPurchaseAudioBottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balance, @NonNull View divider, @NonNull AppCompatButton goBalance,
      @NonNull TextView pricedIntro, @NonNull Button purchaseButton,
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
  public static ViewPurchaseAudioBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseAudioBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as bind's input, because attaching here would make
    // LayoutInflater return the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_purchase_audio_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseAudioBottomInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.balance;
      // findChildViewById searches the views below rootView, so a view that is the root itself is
      // not found.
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
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast expects a ConstraintLayout root; any other type throws ClassCastException
      // before the binding is built.
      return new ViewPurchaseAudioBottomInfoBinding((ConstraintLayout) rootView, balance, divider,
          goBalance, pricedIntro, purchaseButton, purchaseQMark, secretlyContainer, secretlySwitch,
          switchAutoPurchase, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name of the first missing view, for
    // example total_price's name when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
