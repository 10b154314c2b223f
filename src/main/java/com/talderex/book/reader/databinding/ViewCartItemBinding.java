/*
 * Gives typed access to the six required views of a cart item row: text views for description,
 * price, quantity and title, a RedTag and a VipDiscountTagView. inflate places the layout's views
 * directly into the given parent and binds that parent as root, so the parent must not be null.
 * bind looks the children up one by one and throws a NullPointerException naming the first one
 * missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.vip.VipDiscountTagView;
import com.talderex.book.reader.widget.RedTag;

public final class ViewCartItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final RedTag priceInfoTag;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  @NonNull
  public final VipDiscountTagView vipTag;

  private ViewCartItemBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView price, @NonNull RedTag priceInfoTag, @NonNull TextView quantity,
      @NonNull TextView title, @NonNull VipDiscountTagView vipTag) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
    this.priceInfoTag = priceInfoTag;
    this.quantity = quantity;
    this.title = title;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation because both the inflate call and the bind that follows need a real
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent; its return value is not kept, since the children are
    // then looked up from parent.
    inflater.inflate(R.layout.view_cart_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view. If
    // only vip_tag is absent, five lookups succeed and the message names R.id.vip_tag.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }
      id = R.id.price_info_tag;
      RedTag priceInfoTag = ViewBindings.findChildViewById(rootView, R.id.price_info_tag);
      if (priceInfoTag == null) {
        break missingId;
      }
      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, R.id.quantity);
      if (quantity == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      id = R.id.vip_tag;
      VipDiscountTagView vipTag = ViewBindings.findChildViewById(rootView, R.id.vip_tag);
      if (vipTag == null) {
        break missingId;
      }
      return new ViewCartItemBinding(rootView, description, price, priceInfoTag, quantity, title,
          vipTag);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
