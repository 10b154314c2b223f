/*
 * Binds a balance-and-vote info panel whose root is a LinearLayout. The panel has two rows of
 * title and button text views in their own LinearLayouts, plus a deposit button. Inflation always
 * ends in bind, which resolves the children in a fixed order and throws on the first missing id.
 * The root itself fills two slots: the private root and the public voteBalanceInfo field.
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
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public final class ViewVoteBalanceInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceInfoBtn;

  @NonNull
  public final TextView balanceInfoTitle;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final ButtonBlue btnDeposit;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for a child, so
   * no separate view with this id is looked up.
   */
  @NonNull
  public final LinearLayout voteBalanceInfo;

  @NonNull
  public final TextView voteInfoBtn;

  @NonNull
  public final TextView voteInfoTitle;

  @NonNull
  public final LinearLayout voteLayout;

  private ViewVoteBalanceInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceInfoBtn, @NonNull TextView balanceInfoTitle,
      @NonNull LinearLayout balanceLayout, @NonNull ButtonBlue btnDeposit,
      @NonNull LinearLayout voteBalanceInfo, @NonNull TextView voteInfoBtn,
      @NonNull TextView voteInfoTitle, @NonNull LinearLayout voteLayout) {
    this.rootView = rootView;
    this.balanceInfoBtn = balanceInfoBtn;
    this.balanceInfoTitle = balanceInfoTitle;
    this.balanceLayout = balanceLayout;
    this.btnDeposit = btnDeposit;
    this.voteBalanceInfo = voteBalanceInfo;
    this.voteInfoBtn = voteInfoBtn;
    this.voteInfoTitle = voteInfoTitle;
    this.voteLayout = voteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteBalanceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteBalanceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_vote_balance_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteBalanceInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break always reports the last id tried. For
    // example, if balance_info_btn and balance_info_title are present but balance_layout is
    // missing, the block breaks at the third lookup and the message names balance_layout. Views
    // later in the order are never checked in that case.
    missingId: {
      id = R.id.balance_info_btn;
      TextView balanceInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoBtn == null) {
        break missingId;
      }

      id = R.id.balance_info_title;
      TextView balanceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoTitle == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      ButtonBlue btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so it can never break the block. A root
      // that is not a LinearLayout throws ClassCastException here, not the missing-view exception.
      LinearLayout voteBalanceInfo = (LinearLayout) rootView;

      id = R.id.vote_info_btn;
      TextView voteInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteInfoBtn == null) {
        break missingId;
      }

      id = R.id.vote_info_title;
      TextView voteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteInfoTitle == null) {
        break missingId;
      }

      id = R.id.vote_layout;
      LinearLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as voteBalanceInfo, so both
      // fields refer to one view.
      return new ViewVoteBalanceInfoViewBinding((LinearLayout) rootView, balanceInfoBtn,
          balanceInfoTitle, balanceLayout, btnDeposit, voteBalanceInfo, voteInfoBtn, voteInfoTitle,
          voteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
