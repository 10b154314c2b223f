/*
 * Binds the volume dialog layout, whose root is a RoundedLinearLayout holding a delete button and
 * an edit text view. Both inflate overloads inflate detached, optionally add the root to the
 * parent and hand it to bind. bind looks up each child in turn and fails on the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView edit;

  private ViewVolumeDialogBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView edit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_volume_dialog, parent, false);
    // With attachToParent true a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVolumeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_delete first, then edit, and id is reassigned before each one. If the
    // layout lacks both, the message names btn_delete, because the block breaks at the first
    // failure.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RoundedLinearLayout; any other type
      // throws ClassCastException even after both children were found.
      return new ViewVolumeDialogBinding((RoundedLinearLayout) rootView, btnDelete, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
