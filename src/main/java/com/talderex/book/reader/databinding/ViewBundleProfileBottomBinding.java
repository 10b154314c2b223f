/*
 * Binds the bottom bar of a bundle profile layout: wishlist, gift, purchase and subscribe controls
 * plus a vertical guideline. Its views are inflated directly into a parent the caller provides,
 * and that parent becomes the root, so bind must be given that parent. bind finds each of the five
 * children in order and throws with the resource name of the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AddToShelfView;
import com.talderex.book.reader.view.BadgeDrawableView;
import com.talderex.book.reader.view.WishListStatusView;

public final class ViewBundleProfileBottomBinding implements ViewBinding {
  /**
   * Holds the caller's parent as given, so its type is only View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WishListStatusView btnCart;

  @NonNull
  public final BadgeDrawableView btnPresent;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final AddToShelfView btnSubscribe;

  @NonNull
  public final Guideline verticalGuideline;

  private ViewBundleProfileBottomBinding(@NonNull View rootView,
      @NonNull WishListStatusView btnCart, @NonNull BadgeDrawableView btnPresent,
      @NonNull TextView btnPurchase, @NonNull AddToShelfView btnSubscribe,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnPresent = btnPresent;
    this.btnPurchase = btnPurchase;
    this.btnSubscribe = btnSubscribe;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBundleProfileBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation attaches into parent, so a null parent is refused up front with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the new children belong to parent, and bind searches parent for them.
    // Calling inflate twice on one parent adds the views twice.
    inflater.inflate(R.layout.view_bundle_profile_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBundleProfileBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      WishListStatusView btnCart = ViewBindings.findChildViewById(rootView, R.id.btn_cart);
      if (btnCart == null) {
        id = R.id.btn_cart;
        break missingId;
      }
      BadgeDrawableView btnPresent = ViewBindings.findChildViewById(rootView, R.id.btn_present);
      if (btnPresent == null) {
        id = R.id.btn_present;
        break missingId;
      }
      // Here btn_purchase is looked up as a plain TextView. A view of another class under that id
      // throws ClassCastException on assignment.
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
      if (btnPurchase == null) {
        id = R.id.btn_purchase;
        break missingId;
      }
      AddToShelfView btnSubscribe = ViewBindings.findChildViewById(rootView, R.id.btn_subscribe);
      if (btnSubscribe == null) {
        id = R.id.btn_subscribe;
        break missingId;
      }
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, R.id.vertical_guideline);
      if (verticalGuideline == null) {
        id = R.id.vertical_guideline;
        break missingId;
      }
      // Built only when all five lookups returned views. rootView is stored without a cast.
      return new ViewBundleProfileBottomBinding(rootView, btnCart, btnPresent, btnPurchase, btnSubscribe, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
