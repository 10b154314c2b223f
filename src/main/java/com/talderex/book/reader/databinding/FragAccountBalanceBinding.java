/*
 * Inflates the frag_account_balance layout and binds thirteen descendant views to final fields
 * under a LinearLayout root. inflate delegates to bind, which looks up each id in a fixed order
 * and hands the results to the private constructor only when every lookup returned a view. The
 * record entries mix two text view types: three fields are android.widget.TextView and the rest
 * are AppCompatTextView. Each field's declared type must be the view's actual class in the layout,
 * or a supertype of it, for bind to succeed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundTipView;
import com.talderex.book.reader.widget.ButtonBlue;

public final class FragAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView balanceDoucoin;

  @NonNull
  public final ButtonBlue btnDeposit;

  @NonNull
  public final AppCompatTextView btnDepositProblem;

  @NonNull
  public final AppCompatTextView btnDepositRecord;

  /**
   * This field and the two after it are typed as the platform TextView rather than
   * AppCompatTextView. Any TextView subclass in the layout under these ids therefore satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnDonateRecord;

  @NonNull
  public final TextView btnMembershipRecord;

  @NonNull
  public final TextView btnPurchaseRecord;

  @NonNull
  public final AppCompatTextView hintCredit;

  /**
   * The icon fields share the RoundTipView type and are resolved from separate ids, icon_cny and
   * icon_doucoin.
   */
  @NonNull
  public final RoundTipView iconCny;

  @NonNull
  public final RoundTipView iconDoucoin;

  /**
   * The two balance containers are looked up separately from the balance text views they may
   * contain. A caller can toggle a whole block through the container without touching the
   * individual views.
   */
  @NonNull
  public final LinearLayout layoutAccountBalance;

  @NonNull
  public final LinearLayout layoutAccountBalanceDoucoin;

  private FragAccountBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull AppCompatTextView balanceDoucoin,
      @NonNull ButtonBlue btnDeposit, @NonNull AppCompatTextView btnDepositProblem,
      @NonNull AppCompatTextView btnDepositRecord, @NonNull TextView btnDonateRecord,
      @NonNull TextView btnMembershipRecord, @NonNull TextView btnPurchaseRecord,
      @NonNull AppCompatTextView hintCredit, @NonNull RoundTipView iconCny,
      @NonNull RoundTipView iconDoucoin, @NonNull LinearLayout layoutAccountBalance,
      @NonNull LinearLayout layoutAccountBalanceDoucoin) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceDoucoin = balanceDoucoin;
    this.btnDeposit = btnDeposit;
    this.btnDepositProblem = btnDepositProblem;
    this.btnDepositRecord = btnDepositRecord;
    this.btnDonateRecord = btnDonateRecord;
    this.btnMembershipRecord = btnMembershipRecord;
    this.btnPurchaseRecord = btnPurchaseRecord;
    this.hintCredit = hintCredit;
    this.iconCny = iconCny;
    this.iconDoucoin = iconDoucoin;
    this.layoutAccountBalance = layoutAccountBalance;
    this.layoutAccountBalanceDoucoin = layoutAccountBalanceDoucoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create matching layout params
    // without adding the view. A true attachToParent with a null parent would fail at the addView
    // call below.
    View root = inflater.inflate(R.layout.frag_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking from this labeled block skips the constructor call and falls to the exception with
    // id set to the failed lookup. For example, if hint_credit is absent while the eight earlier
    // views are found, the error names hint_credit and later ids are never checked.
    missingId: {
      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_doucoin;
      AppCompatTextView balanceDoucoin = ViewBindings.findChildViewById(rootView, id);
      if (balanceDoucoin == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      ButtonBlue btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_deposit_problem;
      AppCompatTextView btnDepositProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositProblem == null) {
        break missingId;
      }

      id = R.id.btn_deposit_record;
      AppCompatTextView btnDepositRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositRecord == null) {
        break missingId;
      }

      id = R.id.btn_donate_record;
      // The lookup is unchecked inside findChildViewById. The cast to the platform TextView
      // happens at this assignment, so a non-TextView under btn_donate_record throws
      // ClassCastException here instead of reaching the missing-id path.
      TextView btnDonateRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDonateRecord == null) {
        break missingId;
      }

      id = R.id.btn_membership_record;
      TextView btnMembershipRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipRecord == null) {
        break missingId;
      }

      id = R.id.btn_purchase_record;
      TextView btnPurchaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseRecord == null) {
        break missingId;
      }

      id = R.id.hint_credit;
      AppCompatTextView hintCredit = ViewBindings.findChildViewById(rootView, id);
      if (hintCredit == null) {
        break missingId;
      }

      id = R.id.icon_cny;
      RoundTipView iconCny = ViewBindings.findChildViewById(rootView, id);
      if (iconCny == null) {
        break missingId;
      }

      id = R.id.icon_doucoin;
      RoundTipView iconDoucoin = ViewBindings.findChildViewById(rootView, id);
      if (iconDoucoin == null) {
        break missingId;
      }

      id = R.id.layout_account_balance;
      LinearLayout layoutAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountBalance == null) {
        break missingId;
      }

      id = R.id.layout_account_balance_doucoin;
      LinearLayout layoutAccountBalanceDoucoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountBalanceDoucoin == null) {
        break missingId;
      }

      // All thirteen lookups have returned non-null views by this point. The cast requires the
      // layout's root element to be a LinearLayout.
      return new FragAccountBalanceBinding((LinearLayout) rootView, balance, balanceDoucoin,
          btnDeposit, btnDepositProblem, btnDepositRecord, btnDonateRecord, btnMembershipRecord,
          btnPurchaseRecord, hintCredit, iconCny, iconDoucoin, layoutAccountBalance,
          layoutAccountBalanceDoucoin);
    }
    // The exception reports the resource name held in id, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
