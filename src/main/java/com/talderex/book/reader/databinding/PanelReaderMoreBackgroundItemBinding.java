/*
 * Binds panel_reader_more_background_item, a ConstraintLayout root whose five children are a
 * content container, a CropImageView, a RoundedConstraintLayout and two text views. Either inflate
 * overload inflates the layout, attaches it only on request, and calls bind. bind resolves the
 * five ids in order and either builds an instance holding every view or throws a
 * NullPointerException naming the first id it could not find.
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

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CropImageView;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class PanelReaderMoreBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CropImageView ivItem;

  @NonNull
  public final RoundedConstraintLayout roundCL;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private PanelReaderMoreBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CropImageView ivItem,
      @NonNull RoundedConstraintLayout roundCL, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivItem = ivItem;
    this.roundCL = roundCL;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelReaderMoreBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the item root comes back detached, without LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelReaderMoreBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; any parent only
    // sizes its LayoutParams.
    View root = inflater.inflate(R.layout.panel_reader_more_background_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelReaderMoreBackgroundItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both cl_content and tv_title are missing,
      // the message names cl_content, since it is tried first.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_item;
      CropImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is written in camel case, and the field name matches
      // it exactly.
      id = R.id.roundCL;
      RoundedConstraintLayout roundCL = ViewBindings.findChildViewById(rootView, id);
      if (roundCL == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type throws
      // ClassCastException here rather than at the start.
      return new PanelReaderMoreBackgroundItemBinding((ConstraintLayout) rootView, clContent,
          ivItem, roundCL, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
