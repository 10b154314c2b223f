/*
 * Wraps the rebind_phone_dialog layout as typed view references. inflate builds the view tree from
 * R.layout.rebind_phone_dialog and hands it to bind. bind looks up the six child views by id and
 * only then calls the private constructor. Every child is required and the root must be a
 * RoundedConstraintLayout, so a binding holds all seven non-null views or is never created.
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
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.ButtonWhite;
import com.talderex.book.reader.widget.TextView;

public final class RebindPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final RoundedLinearLayout cancel;

  @NonNull
  public final ButtonWhite cancelBt;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedLinearLayout ok;

  @NonNull
  public final ButtonBlue90 okBt;

  @NonNull
  public final TextView title;

  private RebindPhoneDialogBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RoundedLinearLayout cancel, @NonNull ButtonWhite cancelBt, @NonNull TextView info,
      @NonNull RoundedLinearLayout ok, @NonNull ButtonBlue90 okBt, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelBt = cancelBt;
    this.info = info;
    this.ok = ok;
    this.okBt = okBt;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the explicit addView below; either way bind receives the layout's own root view.
    View root = inflater.inflate(R.layout.rebind_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebindPhoneDialogBinding bind(@NonNull View rootView) {
    // id keeps the id last searched, so after a break it names the first child not found; e.g.
    // with cancel and cancel_bt present but info absent, the exception names R.id.info.
    int id;
    missingId: {
      id = R.id.cancel;
      RoundedLinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      ButtonWhite cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ok;
      RoundedLinearLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      ButtonBlue90 okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast ties the layout's root type to this class: a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new RebindPhoneDialogBinding((RoundedConstraintLayout) rootView, cancel, cancelBt,
          info, ok, okBt, title);
    }
    // getResourceName gives the package:type/entry form of the id, so the message is readable
    // without the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
