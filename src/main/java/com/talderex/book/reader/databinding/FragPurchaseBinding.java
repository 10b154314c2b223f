/*
 * Holds typed references to the views of the purchase layout so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and then hands
 * its root to bind, or from bind called directly on a view tree that already exists. bind resolves
 * every child by id in a fixed order and either returns a fully populated object or throws, so no
 * partly filled binding ever escapes. The fields are final, so the object does not change after
 * construction, and getRoot returns the outer LinearLayout for the caller to place on screen.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.view.ReceiptView;

public final class FragPurchaseBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it was given, so
   * the layout's outer element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountToPay;

  @NonNull
  public final TextView balanceToUse;

  @NonNull
  public final RadioButton btnAlipay;

  @NonNull
  public final CheckBox btnPurchaseSecretly;

  @NonNull
  public final RadioButton btnWeixin;

  @NonNull
  public final ParagraphView cautionDescription;

  @NonNull
  public final TextView cautionTitle;

  @NonNull
  public final LinearLayout layoutCaution;

  @NonNull
  public final LinearLayout layoutPayWithBalance;

  @NonNull
  public final LinearLayout layoutPayWithThirdParty;

  @NonNull
  public final LinearLayout layoutPurchaseSecretly;

  @NonNull
  public final RadioGroup paymentOptions;

  @NonNull
  public final ImageView purchaseQMark;

  @NonNull
  public final ReceiptView receipt;

  /**
   * Written with its full name because the simple name TextView already refers to the imported
   * android.widget.TextView. bind therefore requires the view with the tips id to be this app's
   * own TextView class.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView tips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView amountToPay,
      @NonNull TextView balanceToUse, @NonNull RadioButton btnAlipay,
      @NonNull CheckBox btnPurchaseSecretly, @NonNull RadioButton btnWeixin,
      @NonNull ParagraphView cautionDescription, @NonNull TextView cautionTitle,
      @NonNull LinearLayout layoutCaution, @NonNull LinearLayout layoutPayWithBalance,
      @NonNull LinearLayout layoutPayWithThirdParty, @NonNull LinearLayout layoutPurchaseSecretly,
      @NonNull RadioGroup paymentOptions, @NonNull ImageView purchaseQMark,
      @NonNull ReceiptView receipt, @NonNull com.talderex.book.reader.widget.TextView tips) {
    this.rootView = rootView;
    this.amountToPay = amountToPay;
    this.balanceToUse = balanceToUse;
    this.btnAlipay = btnAlipay;
    this.btnPurchaseSecretly = btnPurchaseSecretly;
    this.btnWeixin = btnWeixin;
    this.cautionDescription = cautionDescription;
    this.cautionTitle = cautionTitle;
    this.layoutCaution = layoutCaution;
    this.layoutPayWithBalance = layoutPayWithBalance;
    this.layoutPayWithThirdParty = layoutPayWithThirdParty;
    this.layoutPurchaseSecretly = layoutPurchaseSecretly;
    this.paymentOptions = paymentOptions;
    this.purchaseQMark = purchaseQMark;
    this.receipt = receipt;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root itself
    // rather than the parent. Passing parent still lets the inflater build layout params that suit
    // that container.
    View root = inflater.inflate(R.layout.frag_purchase, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out past the return below. Because id is set just
    // before each lookup, it still holds the id of the view that was not found when control
    // reaches the throw.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported; for example, a layout lacking both receipt and tips reports receipt.
      id = R.id.amount_to_pay;
      TextView amountToPay = ViewBindings.findChildViewById(rootView, id);
      if (amountToPay == null) {
        break missingId;
      }

      id = R.id.balance_to_use;
      TextView balanceToUse = ViewBindings.findChildViewById(rootView, id);
      if (balanceToUse == null) {
        break missingId;
      }

      id = R.id.btn_alipay;
      RadioButton btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_purchase_secretly;
      CheckBox btnPurchaseSecretly = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseSecretly == null) {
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

      id = R.id.layout_caution;
      LinearLayout layoutCaution = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaution == null) {
        break missingId;
      }

      id = R.id.layout_pay_with_balance;
      LinearLayout layoutPayWithBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithBalance == null) {
        break missingId;
      }

      id = R.id.layout_pay_with_third_party;
      LinearLayout layoutPayWithThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithThirdParty == null) {
        break missingId;
      }

      id = R.id.layout_purchase_secretly;
      LinearLayout layoutPurchaseSecretly = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseSecretly == null) {
        break missingId;
      }

      id = R.id.payment_options;
      RadioGroup paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = R.id.purchase_q_mark;
      ImageView purchaseQMark = ViewBindings.findChildViewById(rootView, id);
      if (purchaseQMark == null) {
        break missingId;
      }

      id = R.id.receipt;
      ReceiptView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.tips;
      com.talderex.book.reader.widget.TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the outer element is a LinearLayout. A different root type fails here
      // with ClassCastException, not through the missing-id message below.
      return new FragPurchaseBinding((LinearLayout) rootView, amountToPay, balanceToUse, btnAlipay,
          btnPurchaseSecretly, btnWeixin, cautionDescription, cautionTitle, layoutCaution,
          layoutPayWithBalance, layoutPayWithThirdParty, layoutPurchaseSecretly, paymentOptions,
          purchaseQMark, receipt, tips);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // absent; a layout lacking the tips view would report com.talderex.book.reader:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    // All fifteen views are required, so a layout missing any one of them makes the whole bind
    // fail with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
