/*
 * Gives typed access to the views of the view_purchase_bottom layout: a LinearLayout root holding
 * three custom TextViews and a VipToastView. The inflate overloads build the view tree and pass
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind finds each child by id,
 * then either builds the binding or throws with the name of the first id it could not find. Every
 * field is final and set once, so an instance keeps pointing at the same views for its whole life.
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
import com.talderex.book.reader.widget.TextView;

public final class ViewPurchaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountToPay;

  @NonNull
  public final TextView btnPurchase;

  /**
   * Holds the same object as rootView, because bind takes it from the root by a cast instead of an
   * id lookup.
   */
  @NonNull
  public final LinearLayout purchaseBottomRoot;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final VipToastView vipToastView;

  private ViewPurchaseBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView amountToPay,
      @NonNull TextView btnPurchase, @NonNull LinearLayout purchaseBottomRoot,
      @NonNull TextView textTotal, @NonNull VipToastView vipToastView) {
    this.rootView = rootView;
    this.amountToPay = amountToPay;
    this.btnPurchase = btnPurchase;
    this.purchaseBottomRoot = purchaseBottomRoot;
    this.textTotal = textTotal;
    this.vipToastView = vipToastView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here, so parent only supplies layout parameters. Attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_purchase_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent and the code after the block can report it. The return is reached only when all four
    // lookups succeed.
    missingId: {
      id = R.id.amount_to_pay;
      TextView amountToPay = ViewBindings.findChildViewById(rootView, id);
      if (amountToPay == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      // There is no lookup or null check for this one, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout purchaseBottomRoot = (LinearLayout) rootView;

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.vip_toast_view;
      VipToastView vipToastView = ViewBindings.findChildViewById(rootView, id);
      if (vipToastView == null) {
        break missingId;
      }

      return new ViewPurchaseBottomBinding((LinearLayout) rootView, amountToPay, btnPurchase,
          purchaseBottomRoot, textTotal, vipToastView);
    }
    // Only the last id tried is reported. If both amount_to_pay and text_total are absent, the
    // message names amount_to_pay, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
