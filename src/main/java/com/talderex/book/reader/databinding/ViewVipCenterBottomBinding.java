/*
 * Wraps the VIP center bottom bar layout, a ConstraintLayout holding an agreement
 * CheckableTextView, a divider view and a ButtonRed purchase button. inflate builds the tree from
 * its layout resource and hands the root to bind. bind looks up the three children in field order
 * and returns a holder exposing them. If a child is absent, bind throws a NullPointerException
 * that names the id that failed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckableTextView;
import com.talderex.book.reader.widget.ButtonRed;

/**
 * Holders are only made by bind, so all three child fields are non-null.
 */
public final class ViewVipCenterBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView checkAgreement;

  @NonNull
  public final View divider;

  @NonNull
  public final ButtonRed purchaseBtn;

  private ViewVipCenterBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView checkAgreement, @NonNull View divider,
      @NonNull ButtonRed purchaseBtn) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.divider = divider;
    this.purchaseBtn = purchaseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attachment happens afterwards and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_center_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterBottomBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first absent child. With check_agreement missing, the divider and button
    // are never looked up.
    missingId: {
      id = R.id.check_agreement;
      CheckableTextView checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class carrying this id satisfies the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      ButtonRed purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewVipCenterBottomBinding((ConstraintLayout) rootView, checkAgreement, divider,
          purchaseBtn);
    }
    // Only reached through a break, with id holding the id of the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
