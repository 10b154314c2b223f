/*
 * Binds a layout inflated directly into a caller's parent and exposes its three children:
 * viewCircle, viewDots and viewHeart. The parent becomes the binding's root, so getRoot returns
 * the caller's own view group. bind searches that group for the children in that order.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.LikeCircleView;
import com.talderex.book.reader.view.LikeDotsView;

public final class ViewLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LikeCircleView viewCircle;

  @NonNull
  public final LikeDotsView viewDots;

  @NonNull
  public final ImageView viewHeart;

  private ViewLikeBinding(@NonNull View rootView, @NonNull LikeCircleView viewCircle,
      @NonNull LikeDotsView viewDots, @NonNull ImageView viewHeart) {
    this.rootView = rootView;
    this.viewCircle = viewCircle;
    this.viewDots = viewDots;
    this.viewHeart = viewHeart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by name before inflation, since the layout has nowhere else to be
    // added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate adds the layout's views into parent, and bind then
    // looks for the children there.
    inflater.inflate(R.layout.view_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // The first of view_circle, view_dots and view_heart that is missing stops the search, and id
    // then names it in the thrown message.
    missingId: {
      id = R.id.view_circle;
      LikeCircleView viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_dots;
      LikeDotsView viewDots = ViewBindings.findChildViewById(rootView, id);
      if (viewDots == null) {
        break missingId;
      }

      id = R.id.view_heart;
      ImageView viewHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewHeart == null) {
        break missingId;
      }

      return new ViewLikeBinding(rootView, viewCircle, viewDots, viewHeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
