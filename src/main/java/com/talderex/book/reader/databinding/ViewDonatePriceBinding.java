/*
 * Binds the donate price layout. The LinearLayout root doubles as the container field, and two
 * text views for the price and a custom price are looked up beneath it. Inflating always ends in
 * bind, which returns a complete holder or throws naming the first missing view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewDonatePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to rootView; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView customPrice;

  @NonNull
  public final TextView price;

  private ViewDonatePriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView customPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.container = container;
    this.customPrice = customPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDonatePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDonatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_donate_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDonatePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with a ClassCastException
      // before a missing child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      TextView customPrice = ViewBindings.findChildViewById(rootView, R.id.custom_price);
      if (customPrice == null) {
        id = R.id.custom_price;
        break missingId;
      }
      // This is checked only after custom_price is found, so when both are missing the message
      // names custom_price.
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }
      return new ViewDonatePriceBinding((LinearLayout) rootView, container, customPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
