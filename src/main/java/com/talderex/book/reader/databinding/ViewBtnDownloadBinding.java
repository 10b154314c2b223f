/*
 * Binds the download button layout, which is inflated straight into a parent the caller supplies
 * rather than under a root of its own. That parent becomes the binding's root. bind searches it
 * for the promotion price badge, the purchase button, the download status view and the guideline,
 * and throws with the id name at the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BadgeDrawableView;
import com.talderex.book.reader.view.WorksDownloadStatusView;
import com.talderex.book.reader.widget.TextView;

public final class ViewBtnDownloadBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent the caller passed, not an element of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badgePromotionPrice;

  @NonNull
  public final BadgeDrawableView btnPurchase;

  @NonNull
  public final WorksDownloadStatusView downloadStatusView;

  @NonNull
  public final Guideline guideLine;

  private ViewBtnDownloadBinding(@NonNull View rootView, @NonNull TextView badgePromotionPrice,
      @NonNull BadgeDrawableView btnPurchase,
      @NonNull WorksDownloadStatusView downloadStatusView, @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.badgePromotionPrice = badgePromotionPrice;
    this.btnPurchase = btnPurchase;
    this.downloadStatusView = downloadStatusView;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBtnDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation attaches directly into parent, so a null parent is rejected first with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then runs on parent, so
    // getRoot returns the caller's own view. Calling inflate twice on the same parent adds a
    // second copy of the views.
    inflater.inflate(R.layout.view_btn_download, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBtnDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      TextView badgePromotionPrice = ViewBindings.findChildViewById(rootView, R.id.badge_promotion_price);
      if (badgePromotionPrice == null) {
        id = R.id.badge_promotion_price;
        break missingId;
      }
      BadgeDrawableView btnPurchase = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
      if (btnPurchase == null) {
        id = R.id.btn_purchase;
        break missingId;
      }
      WorksDownloadStatusView downloadStatusView = ViewBindings.findChildViewById(rootView, R.id.download_status_view);
      if (downloadStatusView == null) {
        id = R.id.download_status_view;
        break missingId;
      }
      Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guide_line);
      if (guideLine == null) {
        id = R.id.guide_line;
        break missingId;
      }
      // rootView is stored without a cast, since the root may be any View subclass.
      return new ViewBtnDownloadBinding(rootView, badgePromotionPrice, btnPurchase, downloadStatusView, guideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
