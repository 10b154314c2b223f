/*
 * Binds the bottom_confirm_dialog layout, a RelativeLayout with two ButtonWhite controls, cancelTv
 * and saveTv. The inflate overloads inflate without attaching, optionally add the view to parent,
 * and call bind. bind finds cancel, then save, by ID, and throws an exception naming the first one
 * missing. The root is exposed only through getRoot, with no field of its own.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonWhite;

public final class BottomConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonWhite cancelTv;

  @NonNull
  public final ButtonWhite saveTv;

  private BottomConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonWhite cancelTv, @NonNull ButtonWhite saveTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root the parent's layout params without adding
    // it. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID. If both buttons are missing,
    // the message names cancel_tv, because it is checked first.
    missingId: {
      id = R.id.cancel_tv;
      ButtonWhite cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      ButtonWhite saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The root is cast only here, after both buttons are found, so a missing button is reported
      // before a root of the wrong type.
      return new BottomConfirmDialogBinding((RelativeLayout) rootView, cancelTv, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
