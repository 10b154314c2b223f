/*
 * Binds the frag_original_purchase layout to typed fields so callers can reach its six child views
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up every child by id and only then calls the private constructor; it can also
 * be called directly on a tree inflated elsewhere. The instance holds nothing beyond final
 * references into the one tree under rootView.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ItemPurchaseOriginalWorksPartialView;
import com.talderex.book.reader.view.PurchaseBottomInfoView;
import com.talderex.book.reader.view.item.VipView;

public final class FragOriginalPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout ebookBottomPanel;

  @NonNull
  public final VipView ebookVipView;

  @NonNull
  public final ItemPurchaseOriginalWorksPartialView originalPurchaseFree;

  @NonNull
  public final ItemPurchaseOriginalWorksPartialView originalPurchasePricing;

  @NonNull
  public final PurchaseBottomInfoView purchaseBottomInfo;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragOriginalPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout ebookBottomPanel,
      @NonNull VipView ebookVipView,
      @NonNull ItemPurchaseOriginalWorksPartialView originalPurchaseFree,
      @NonNull ItemPurchaseOriginalWorksPartialView originalPurchasePricing,
      @NonNull PurchaseBottomInfoView purchaseBottomInfo) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.ebookBottomPanel = ebookBottomPanel;
    this.ebookVipView = ebookVipView;
    this.originalPurchaseFree = originalPurchaseFree;
    this.originalPurchasePricing = originalPurchasePricing;
    this.purchaseBottomInfo = purchaseBottomInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOriginalPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOriginalPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the view passed to
    // bind is the layout's own root rather than the parent. Passing parent still lets the inflater
    // build matching layout params. A true flag with a null parent ends in a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.frag_original_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOriginalPurchaseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.ebook_bottom_panel;
      LinearLayout ebookBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (ebookBottomPanel == null) {
        break missingId;
      }

      id = R.id.ebook_vip_view;
      VipView ebookVipView = ViewBindings.findChildViewById(rootView, id);
      if (ebookVipView == null) {
        break missingId;
      }

      id = R.id.original_purchase_free;
      ItemPurchaseOriginalWorksPartialView originalPurchaseFree = ViewBindings.findChildViewById(rootView, id);
      if (originalPurchaseFree == null) {
        break missingId;
      }

      id = R.id.original_purchase_pricing;
      ItemPurchaseOriginalWorksPartialView originalPurchasePricing = ViewBindings.findChildViewById(rootView, id);
      if (originalPurchasePricing == null) {
        break missingId;
      }

      id = R.id.purchase_bottom_info;
      PurchaseBottomInfoView purchaseBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBottomInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field set by the constructor is
      // non-null.
      return new FragOriginalPurchaseBinding((ConstraintLayout) rootView, bottomPanel,
          ebookBottomPanel, ebookVipView, originalPurchaseFree, originalPurchasePricing,
          purchaseBottomInfo);
    }
    // Lookups run in field order and stop at the first miss, so only that id is reported. For
    // example, if ebook_vip_view is absent, the message names it even when later views are absent
    // too. getResourceName yields the package:type/entry form, and that string is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
