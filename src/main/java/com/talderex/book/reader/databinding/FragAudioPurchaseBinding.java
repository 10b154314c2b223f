/*
 * Gives typed, non-null access to the views of the frag_audio_purchase layout. inflate builds the
 * tree from the layout and passes its root to bind, which finds eleven required children by id and
 * hands them to the private constructor. If any lookup fails, bind throws instead of returning a
 * partly filled binding. The root must be a ConstraintLayout because bind casts it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.PurchaseAudioBottomInfoView;
import com.talderex.book.reader.view.PurchaseListPackagesItemView2;
import com.talderex.book.reader.view.item.VipView;

public final class FragAudioPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout columnBottomPanel;

  @NonNull
  public final TextView columnChapterCount;

  @NonNull
  public final TextView columnPricingDate;

  @NonNull
  public final PurchaseListPackagesItemView2 headerView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PurchaseAudioBottomInfoView purchaseBottomInfo;

  @NonNull
  public final TextView purchaseNote;

  @NonNull
  public final TextView purchaseRallyNote;

  @NonNull
  public final VipView purchaseVipView;

  /**
   * Typed as the app's own TextView widget and written out in full, because the name TextView in
   * this file already means android.widget.TextView; the tips view in the layout must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView tips;

  /**
   * Private, so the only route to an instance is bind; argument order must match the call at the
   * end of bind.
   */
  private FragAudioPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout columnBottomPanel,
      @NonNull TextView columnChapterCount, @NonNull TextView columnPricingDate,
      @NonNull PurchaseListPackagesItemView2 headerView, @NonNull RecyclerView list,
      @NonNull PurchaseAudioBottomInfoView purchaseBottomInfo, @NonNull TextView purchaseNote,
      @NonNull TextView purchaseRallyNote, @NonNull VipView purchaseVipView,
      @NonNull com.talderex.book.reader.widget.TextView tips) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.columnBottomPanel = columnBottomPanel;
    this.columnChapterCount = columnChapterCount;
    this.columnPricingDate = columnPricingDate;
    this.headerView = headerView;
    this.list = list;
    this.purchaseBottomInfo = purchaseBottomInfo;
    this.purchaseNote = purchaseNote;
    this.purchaseRallyNote = purchaseRallyNote;
    this.purchaseVipView = purchaseVipView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAudioPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout parameters are generated for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAudioPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is always the inflated ConstraintLayout
    // that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.frag_audio_purchase, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAudioPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here to skip the return; id still holds the value of that lookup.
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.column_bottom_panel;
      LinearLayout columnBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (columnBottomPanel == null) {
        break missingId;
      }

      id = R.id.column_chapter_count;
      TextView columnChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (columnChapterCount == null) {
        break missingId;
      }

      id = R.id.column_pricing_date;
      TextView columnPricingDate = ViewBindings.findChildViewById(rootView, id);
      if (columnPricingDate == null) {
        break missingId;
      }

      id = R.id.header_view;
      PurchaseListPackagesItemView2 headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.purchase_bottom_info;
      PurchaseAudioBottomInfoView purchaseBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBottomInfo == null) {
        break missingId;
      }

      id = R.id.purchase_note;
      TextView purchaseNote = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNote == null) {
        break missingId;
      }

      id = R.id.purchase_rally_note;
      TextView purchaseRallyNote = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRallyNote == null) {
        break missingId;
      }

      id = R.id.purchase_vip_view;
      VipView purchaseVipView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseVipView == null) {
        break missingId;
      }

      id = R.id.tips;
      // Same lookup, but the declared type fixes the cast to the app's TextView widget, not the
      // android.widget.TextView used for the other text views above.
      com.talderex.book.reader.widget.TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; casting rootView throws ClassCastException if
      // the root is some other type.
      return new FragAudioPurchaseBinding((ConstraintLayout) rootView, bottomPanel,
          columnBottomPanel, columnChapterCount, columnPricingDate, headerView, list,
          purchaseBottomInfo, purchaseNote, purchaseRallyNote, purchaseVipView, tips);
    }
    // Lookups run in order, so when several views are absent only the first is named in the
    // message, such as bottom_panel before list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
