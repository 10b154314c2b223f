/*
 * View binding for frag_crop_image_simple that finds a cropper-library CropImageView, a cancel
 * text and a select button under a ConstraintLayout root. inflate loads the layout without
 * attaching it, adds it to the parent if asked, and then calls bind. bind looks up each required
 * child in turn and builds the holder only if all three are found. A missing child stops the
 * lookup and raises a NullPointerException that names that resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragCropImageSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ButtonBlue90 tvSelect;

  private FragCropImageSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropView, @NonNull TextView tvCancel,
      @NonNull ButtonBlue90 tvSelect) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCropImageSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCropImageSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root. When attachToParent is true the parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.frag_crop_image_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCropImageSimpleBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the view that was
    // not found. For example, if tv_cancel is absent, id equals R.id.tv_cancel and tv_select is
    // never searched.
    missingId: {
      id = R.id.crop_view;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ButtonBlue90 tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragCropImageSimpleBinding((ConstraintLayout) rootView, cropView, tvCancel,
          tvSelect);
    }
    // Converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
