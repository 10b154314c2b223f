/*
 * Binds the donate header layout: its ConstraintLayout root also serves as the container field,
 * next to a background image found beneath it. bind needs only that image and throws, naming its
 * id, when it is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewDonateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  private ViewDonateHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDonateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDonateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_donate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDonateHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is searched for among the root's descendants, not the root itself.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bg_image);
      if (bgImage == null) {
        id = R.id.bg_image;
        break missingId;
      }
      // container is the cast root rather than a lookup, so it exists whenever the root is a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewDonateHeaderBinding((ConstraintLayout) rootView, bgImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
