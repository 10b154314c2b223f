/*
 * Binds the wish list status layout, a cart badge view and a progress bar, into a parent that the
 * caller supplies. Unlike the detached inflate in the other bindings, inflate adds the layout's
 * views straight under the parent. The binding then treats that parent as its root, and bind
 * searches it for the two required children.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BadgeDrawableView;

public final class ViewWishListStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeDrawableView cartBtn;

  @NonNull
  public final ProgressBar progressBar;

  private ViewWishListStatusBinding(@NonNull View rootView, @NonNull BadgeDrawableView cartBtn,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishListStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit because the parent is the root of the whole binding. No detached
    // form exists for this layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views under parent. That
    // is why bind receives parent, not the inflated result, and getRoot later returns the caller's
    // own view group.
    inflater.inflate(R.layout.view_wish_list_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWishListStatusBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.cart_btn;
      BadgeDrawableView cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      // Checked after cart_btn, so when both views are absent the error names cart_btn.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing both children can be
      // bound.
      return new ViewWishListStatusBinding(rootView, cartBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
