/*
 * Binds the item_attachment_image layout by inflating it straight into a required parent and then
 * binding that parent, so getRoot returns the parent ViewGroup rather than a view from the layout.
 * The attachmentImage ImageView and the roundTipCancel RoundTipView are then looked up by ID under
 * the parent, in that order, and the first missing one is reported by name.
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
import com.talderex.book.reader.view.RoundTipView;

public final class ItemAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final RoundTipView roundTipCancel;

  private ItemAttachmentImageBinding(@NonNull View rootView, @NonNull ImageView attachmentImage,
      @NonNull RoundTipView roundTipCancel) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.roundTipCancel = roundTipCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and its return value is ignored; bind
    // works from parent, so the lookups search everything under parent, not only this layout's
    // views.
    inflater.inflate(R.layout.item_attachment_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAttachmentImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.round_tip_cancel;
      RoundTipView roundTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (roundTipCancel == null) {
        break missingId;
      }

      return new ItemAttachmentImageBinding(rootView, attachmentImage, roundTipCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
