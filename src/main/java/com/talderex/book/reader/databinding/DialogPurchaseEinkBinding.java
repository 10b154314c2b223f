/*
 * Gives typed access to the views of the dialog_purchase_eink layout: cancel and refresh Buttons,
 * hint and price TextViews, and an ImageView with id qr_code, all under a LinearLayout root.
 * inflate builds the tree and delegates to bind. bind resolves the five children by id in a fixed
 * order and fails on the first one missing. The resulting holder keeps fixed references for the
 * caller.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

public final class DialogPurchaseEinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView qrCode;

  private DialogPurchaseEinkBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnRefresh, @NonNull TextView hint, @NonNull TextView price, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRefresh = btnRefresh;
    this.hint = hint;
    this.price = price;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseEinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseEinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only informs layout params; the explicit addView
    // below keeps attaching under the control of attachToParent.
    View root = inflater.inflate(R.layout.dialog_purchase_eink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseEinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_cancel, btn_refresh, hint, price, qr_code. The first null
    // breaks out with id still pointing at that view, so a layout lacking both hint and price
    // reports only hint.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new DialogPurchaseEinkBinding((LinearLayout) rootView, btnCancel, btnRefresh, hint, price, qrCode);
    }
    // getResourceName renders the failing id as package:id/entry, so the exception text names the
    // view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
