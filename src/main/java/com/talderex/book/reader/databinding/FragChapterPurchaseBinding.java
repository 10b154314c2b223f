/*
 * Binds the chapter purchase layout's views to typed fields. inflate builds the view tree from
 * R.layout.frag_chapter_purchase, adds it to a parent if asked, and passes the root to bind. bind
 * looks up ten required child views by id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Every
 * reference is final, so callers read views straight from the fields and from getRoot.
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
import com.talderex.book.reader.view.PurchaseBottomInfoView;
import com.talderex.book.reader.view.PurchaseListPackagesItemView;
import com.talderex.book.reader.view.item.VipView;

public final class FragChapterPurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout columnBottomPanel;

  @NonNull
  public final TextView columnChapterCount;

  @NonNull
  public final TextView columnPricingDate;

  @NonNull
  public final PurchaseListPackagesItemView headerView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PurchaseBottomInfoView purchaseBottomInfo;

  @NonNull
  public final TextView purchaseNote;

  @NonNull
  public final TextView purchaseRallyNote;

  @NonNull
  public final VipView purchaseVipView;

  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragChapterPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout columnBottomPanel,
      @NonNull TextView columnChapterCount, @NonNull TextView columnPricingDate,
      @NonNull PurchaseListPackagesItemView headerView, @NonNull RecyclerView list,
      @NonNull PurchaseBottomInfoView purchaseBottomInfo, @NonNull TextView purchaseNote,
      @NonNull TextView purchaseRallyNote, @NonNull VipView purchaseVipView) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChapterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes have no parent to be resolved
    // against, so the caller must supply layout params when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChapterPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always false here and is done by addView below. Callers must pass a non-null parent whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.frag_chapter_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChapterPurchaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block; the binding is created only when all
    // ten lookups succeed.
    missingId: {
      id = R.id.bottom_panel;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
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
      PurchaseListPackagesItemView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.purchase_bottom_info;
      PurchaseBottomInfoView purchaseBottomInfo = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragChapterPurchaseBinding((ConstraintLayout) rootView, bottomPanel,
          columnBottomPanel, columnChapterCount, columnPricingDate, headerView, list,
          purchaseBottomInfo, purchaseNote, purchaseRallyNote, purchaseVipView);
    }
    // getResourceName turns the numeric id into its resource name, for example an entry ending in
    // id/list when the RecyclerView is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
