/*
 * Inflates the frag_account_deposit layout and binds eleven descendant views to final fields under
 * a LinearLayout root. The views include two RadioGroups, two RadioButtons and a ParagraphView.
 * inflate hands the inflated root to bind, which resolves the ids one by one and builds the
 * binding only when none is missing. A missing id ends bind with an exception instead of a partly
 * filled binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountInfo;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked at a time. This
   * group and paymentOptions are therefore independent single-choice sets.
   */
  @NonNull
  public final RadioGroup amountGroup;

  /**
   * The two RadioButton fields are bound by id alone. The layout determines which RadioGroup, if
   * either, holds each of them.
   */
  @NonNull
  public final RadioButton btnAlipay;

  @NonNull
  public final RadioButton btnWeixin;

  @NonNull
  public final ParagraphView cautionDescription;

  /**
   * This field uses the app's own TextView widget class, not android.widget.TextView, so the view
   * under caution_title must be that class or a subclass of it.
   */
  @NonNull
  public final TextView cautionTitle;

  @NonNull
  public final AppCompatTextView depositAmount;

  @NonNull
  public final AppCompatTextView depositMethod;

  @NonNull
  public final LinearLayout layoutPayAmount;

  @NonNull
  public final LinearLayout layoutPayMethod;

  @NonNull
  public final RadioGroup paymentOptions;

  private FragAccountDepositBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accountInfo, @NonNull RadioGroup amountGroup,
      @NonNull RadioButton btnAlipay, @NonNull RadioButton btnWeixin,
      @NonNull ParagraphView cautionDescription, @NonNull TextView cautionTitle,
      @NonNull AppCompatTextView depositAmount, @NonNull AppCompatTextView depositMethod,
      @NonNull LinearLayout layoutPayAmount, @NonNull LinearLayout layoutPayMethod,
      @NonNull RadioGroup paymentOptions) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.amountGroup = amountGroup;
    this.btnAlipay = btnAlipay;
    this.btnWeixin = btnWeixin;
    this.cautionDescription = cautionDescription;
    this.cautionTitle = cautionTitle;
    this.depositAmount = depositAmount;
    this.depositMethod = depositMethod;
    this.layoutPayAmount = layoutPayAmount;
    this.layoutPayMethod = layoutPayMethod;
    this.paymentOptions = paymentOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be derived from it. The view is attached
    // solely through the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_account_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, leaving id on the failed lookup. Views after it
    // in the order are never searched.
    missingId: {
      id = R.id.account_info;
      AppCompatTextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.amount_group;
      RadioGroup amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.btn_alipay;
      RadioButton btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      RadioButton btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.caution_description;
      ParagraphView cautionDescription = ViewBindings.findChildViewById(rootView, id);
      if (cautionDescription == null) {
        break missingId;
      }

      id = R.id.caution_title;
      TextView cautionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cautionTitle == null) {
        break missingId;
      }

      id = R.id.deposit_amount;
      AppCompatTextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.deposit_method;
      AppCompatTextView depositMethod = ViewBindings.findChildViewById(rootView, id);
      if (depositMethod == null) {
        break missingId;
      }

      id = R.id.layout_pay_amount;
      LinearLayout layoutPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAmount == null) {
        break missingId;
      }

      id = R.id.layout_pay_method;
      LinearLayout layoutPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethod == null) {
        break missingId;
      }

      id = R.id.payment_options;
      // This lookup is the last one, so a missing payment_options is reported only when all ten
      // earlier views exist.
      RadioGroup paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      // The constructor receives views in the same order as the lookups. The cast requires the
      // root view to be a LinearLayout.
      return new FragAccountDepositBinding((LinearLayout) rootView, accountInfo, amountGroup,
          btnAlipay, btnWeixin, cautionDescription, cautionTitle, depositAmount, depositMethod,
          layoutPayAmount, layoutPayMethod, paymentOptions);
    }
    // Resolves the numeric id into a package:type/entry name so the message identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
