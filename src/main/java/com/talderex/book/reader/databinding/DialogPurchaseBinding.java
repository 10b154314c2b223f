/*
 * Gives typed access to the views of the dialog_purchase layout: a LinearLayout root with two
 * payment RadioButtons in a RadioGroup, a confirm Button and a title TextView. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id and hands them to
 * the private constructor, and it can also wrap a tree that was inflated elsewhere. The fields are
 * final, so one instance always refers to the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnAlipay;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton btnWeixin;

  @NonNull
  public final RadioGroup paymentOptions;

  @NonNull
  public final TextView title;

  private DialogPurchaseBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnAlipay, @NonNull Button btnConfirm, @NonNull RadioButton btnWeixin, @NonNull RadioGroup paymentOptions, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnConfirm = btnConfirm;
    this.btnWeixin = btnWeixin;
    this.paymentOptions = paymentOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the root.
    // Attaching happens only in the branch below, so attachToParent=true needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it holding the first id that was not found.
    // For example, if btn_alipay exists but btn_confirm does not, the block exits at the second
    // check, btn_weixin and later ids are never searched, and the message names btn_confirm.
    missingId: {
      id = R.id.btn_alipay;
      RadioButton btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      RadioButton btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.payment_options;
      RadioGroup paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new DialogPurchaseBinding((LinearLayout) rootView, btnAlipay, btnConfirm, btnWeixin, paymentOptions, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
