/*
 * Binds the gift-event card, whose layout is inflated straight into a caller's container. rootView
 * here is that parent, so getRoot returns the caller's container and the button and image are
 * looked up beneath it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CropImageView;

import java.util.Objects;

public final class CardWorksGiftEventBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CropImageView image;

  private CardWorksGiftEventBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull CropImageView image) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorksGiftEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message parent if none is given; the two-argument inflate
    // then attaches the layout's views to parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.card_works_gift_event, parent);
    // bind receives the parent, not an inflated root, so each lookup searches the parent's whole
    // subtree, including any children it already held.
    return bind(parent);
  }

  @NonNull
  public static CardWorksGiftEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The image ID comes from another package's resource class, so the layout must use that ID
      // for its CropImageView.
      id = com.king.zxing.R.id.image;
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CardWorksGiftEventBinding(rootView, button, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
