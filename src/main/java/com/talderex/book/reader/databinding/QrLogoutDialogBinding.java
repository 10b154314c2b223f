/*
 * Binds the qr_logout_dialog layout: a RoundedConstraintLayout root with a cancel row and an ok
 * row, each a RoundedLinearLayout, their buttons, and two TextViews. bind finds six views in the
 * order cancel, cancel_bt, info, ok, ok_bt, title, and stops at the first that is absent. It
 * throws a NullPointerException naming that ID. The button fields carry the project's ButtonWhite
 * and ButtonBlue90 types, so the layout must declare those exact classes or the assignments fail
 * with ClassCastException.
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

public final class QrLogoutDialogBinding implements ViewBinding {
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

  private QrLogoutDialogBinding(@NonNull RoundedConstraintLayout rootView,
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
  public static QrLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only when attachToParent is
    // true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.qr_logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrLogoutDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container and the button inside it have separate IDs and are looked up separately.
      // Both must be present even if only one is used.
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

      // title is an app ID, unlike the platform android.R.id.title used by the preference category
      // binding. A view tagged with the framework ID would not match here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed. Argument order must match the
      // constructor, because cancel and ok share a type and a swap would compile.
      return new QrLogoutDialogBinding((RoundedConstraintLayout) rootView, cancel, cancelBt, info,
          ok, okBt, title);
    }
    // id still holds the ID of the failed lookup, so the message names exactly one missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
