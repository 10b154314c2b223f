/*
 * View binding for frag_donate_input_dialog that holds cancel and confirm labels, their two icons
 * and an input EditText under a ConstraintLayout root. The one-argument inflate defers to the
 * three-argument one, which inflates without attaching, optionally adds the root to the parent,
 * and delegates to bind. bind resolves the five children one after another, and the first null
 * aborts with a NullPointerException that names the missing resource. A holder is created only
 * when all five are found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

/**
 * Each public field is final and assigned once in the private constructor, so a holder always
 * refers to the views that bind found.
 */
public final class FragDonateInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final ImageView icConfirm;

  @NonNull
  public final EditText inputText;

  private FragDonateInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ImageView icCancel, @NonNull ImageView icConfirm,
      @NonNull EditText inputText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.icCancel = icCancel;
    this.icConfirm = icConfirm;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDonateInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDonateInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attachment happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_donate_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDonateInputDialogBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Suppose cancel, confirm and ic_cancel are present but ic_confirm is absent. The break then
    // happens with id equal to R.id.ic_confirm, and input_text is never looked up.
    missingId: {
      id = R.id.cancel;
      // This TextView is the app's widget class, not android.widget.TextView, so the view with
      // this id must be of that class.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.ic_confirm;
      ImageView icConfirm = ViewBindings.findChildViewById(rootView, id);
      if (icConfirm == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragDonateInputDialogBinding((ConstraintLayout) rootView, cancel, confirm,
          icCancel, icConfirm, inputText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // as a resource reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
