/*
 * Binds the view_price_discount_vip layout by finding its five price views under a
 * ConstraintLayout root and exposing them as public fields. inflate inflates the layout and hands
 * the root to bind. bind stops at the first id it cannot find and reports that id by resource
 * name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.vip.VipDiscountTagView;

/**
 * The root view element in a <code>ConstraintLayout</code>.
 */
public final class ViewPriceDiscountVipBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceIcon;

  @NonNull
  public final TextView priceOriginalDiscountPrice;

  @NonNull
  public final TextView priceStrike;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final VipDiscountTagView priceVipTag;

  private ViewPriceDiscountVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceIcon, @NonNull TextView priceOriginalDiscountPrice,
      @NonNull TextView priceStrike, @NonNull TextView priceTitle,
      @NonNull VipDiscountTagView priceVipTag) {
    this.rootView = rootView;
    this.priceIcon = priceIcon;
    this.priceOriginalDiscountPrice = priceOriginalDiscountPrice;
    this.priceStrike = priceStrike;
    this.priceTitle = priceTitle;
    this.priceVipTag = priceVipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceDiscountVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceDiscountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_price_discount_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceDiscountVipBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception reports the first view that was not found.
    int id;
    missingId: {
      id = R.id.price_icon;
      TextView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_original_discount_price;
      TextView priceOriginalDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginalDiscountPrice == null) {
        break missingId;
      }

      id = R.id.price_strike;
      TextView priceStrike = ViewBindings.findChildViewById(rootView, id);
      if (priceStrike == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_vip_tag;
      // The lookup's generic return type gives the custom VipDiscountTagView without an explicit
      // cast. A view of another type under this id throws a ClassCastException here.
      VipDiscountTagView priceVipTag = ViewBindings.findChildViewById(rootView, id);
      if (priceVipTag == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a ConstraintLayout.
      return new ViewPriceDiscountVipBinding((ConstraintLayout) rootView, priceIcon,
          priceOriginalDiscountPrice, priceStrike, priceTitle, priceVipTag);
    }
    // Reached only through a break out of the labeled block, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
