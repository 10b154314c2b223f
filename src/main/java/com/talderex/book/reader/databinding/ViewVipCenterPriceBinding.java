/*
 * Wraps the VIP center price card, whose root is a RoundedConstraintLayout. The card holds an
 * agreement CheckableTextView, a HorizontalScrollView container, a description TextView, a
 * LinearLayout plan container and a ButtonRed purchase button. inflate builds the tree from its
 * layout resource and passes the root to bind. bind checks the five children in field order and
 * returns a holder only when all exist. The first missing id is reported in a
 * NullPointerException.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckableTextView;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.ButtonRed;
import com.talderex.book.reader.widget.TextView;

/**
 * The private constructor means each holder has all five children set.
 */
public final class ViewVipCenterPriceBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final CheckableTextView checkAgreement;

  @NonNull
  public final HorizontalScrollView container;

  @NonNull
  public final TextView des;

  @NonNull
  public final LinearLayout planContainer;

  @NonNull
  public final ButtonRed purchaseBtn;

  private ViewVipCenterPriceBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull CheckableTextView checkAgreement, @NonNull HorizontalScrollView container,
      @NonNull TextView des, @NonNull LinearLayout planContainer,
      @NonNull ButtonRed purchaseBtn) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.container = container;
    this.des = des;
    this.planContainer = planContainer;
    this.purchaseBtn = purchaseBtn;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. attachToParent true adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_vip_center_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If des is absent, id holds R.id.des
    // at the break and the message names des, whatever follows.
    missingId: {
      id = R.id.check_agreement;
      CheckableTextView checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.container;
      HorizontalScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      // The plan container is typed as LinearLayout, so the view with this id must be a
      // LinearLayout.
      id = R.id.plan_container;
      LinearLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      // The final check. Passing it means all five children were found.
      id = R.id.purchase_btn;
      ButtonRed purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      // The root must be a RoundedConstraintLayout, or the cast throws before a holder is made.
      return new ViewVipCenterPriceBinding((RoundedConstraintLayout) rootView, checkAgreement,
          container, des, planContainer, purchaseBtn);
    }
    // Reached only by a break, with id holding the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
