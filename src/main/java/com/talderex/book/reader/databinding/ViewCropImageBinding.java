/*
 * Binds the view_crop_image layout: a FrameLayout root holding a CropImageBoxView and a
 * TouchImageView, exposed as cropBox and cropImage. inflate creates the tree and passes its root
 * to bind. bind requires both ids to be present and otherwise throws with the resource name of the
 * first missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CropImageBoxView;
import com.talderex.book.reader.view.TouchImageView;

public final class ViewCropImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CropImageBoxView cropBox;

  @NonNull
  public final TouchImageView cropImage;

  private ViewCropImageBinding(@NonNull FrameLayout rootView, @NonNull CropImageBoxView cropBox,
      @NonNull TouchImageView cropImage) {
    this.rootView = rootView;
    this.cropBox = cropBox;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done by hand, so the view handed to
    // bind is always the layout root and never parent.
    View root = inflater.inflate(R.layout.view_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.crop_box;
      // Checked first, so when both views are missing the error names crop_box.
      CropImageBoxView cropBox = ViewBindings.findChildViewById(rootView, id);
      if (cropBox == null) {
        break missingId;
      }

      id = R.id.crop_image;
      // A view with this id but a class other than TouchImageView fails with ClassCastException on
      // this assignment, because the generic lookup's result is cast here.
      TouchImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast fails with ClassCastException for any root
      // type other than FrameLayout.
      return new ViewCropImageBinding((FrameLayout) rootView, cropBox, cropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
