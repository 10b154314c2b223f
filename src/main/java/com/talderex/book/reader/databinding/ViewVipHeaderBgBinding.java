/*
 * Binds view_vip_header_bg, a ConstraintLayout root with a single ImageView child. bind casts the
 * root, finds the image by ID and builds the binding. The inflate overloads create the layout and
 * pass its root to bind.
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

public final class ViewVipHeaderBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind sets it from the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  private ViewVipHeaderBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipHeaderBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipHeaderBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_vip_header_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipHeaderBgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before a missing image could be reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ViewVipHeaderBgBinding((ConstraintLayout) rootView, container, image);
    }
    // With a single lookup, image is the only ID this error can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
