/*
 * Binds the view_floating_ad layout, exposing its close icon and image, both AppCompatImageView,
 * under a ConstraintLayout root. bind finds both children by id before building anything, so a
 * binding never holds a null view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewFloatingAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView floatingCloseIcon;

  @NonNull
  public final AppCompatImageView floatingImg;

  private ViewFloatingAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView floatingCloseIcon, @NonNull AppCompatImageView floatingImg) {
    this.rootView = rootView;
    this.floatingCloseIcon = floatingCloseIcon;
    this.floatingImg = floatingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_floating_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingAdBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labelled block with id set to that child. The code
    // after the block turns id into its resource name for the message. For example, a layout
    // lacking floating_img reports that name after floating_close_icon was found.
    missingId: {
      id = R.id.floating_close_icon;
      AppCompatImageView floatingCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingCloseIcon == null) {
        break missingId;
      }

      id = R.id.floating_img;
      AppCompatImageView floatingImg = ViewBindings.findChildViewById(rootView, id);
      if (floatingImg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewFloatingAdBinding((ConstraintLayout) rootView, floatingCloseIcon, floatingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
