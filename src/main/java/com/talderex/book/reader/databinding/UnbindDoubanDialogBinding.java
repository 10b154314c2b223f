/*
 * View binding for a dialog layout with a RoundedConstraintLayout root that holds a title, an info
 * text and two rounded containers, cancel and ok, each paired with its own button. bind looks up
 * six children in a fixed order and builds the binding only if all six exist. At the first one
 * missing it breaks out and throws with that id's resource name. inflate creates the root
 * unattached, adds it to parent if requested, then runs bind.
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

public final class UnbindDoubanDialogBinding implements ViewBinding {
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

  private UnbindDoubanDialogBinding(@NonNull RoundedConstraintLayout rootView,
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
  public static UnbindDoubanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindDoubanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unbind_douban_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindDoubanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so the buttons can sit inside their
      // containers and still be found.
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

      // rootView is cast only after all lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-id error.
      return new UnbindDoubanDialogBinding((RoundedConstraintLayout) rootView, cancel, cancelBt,
          info, ok, okBt, title);
    }
    // Example: if cancel_bt is absent, id still holds R.id.cancel_bt when the block exits, so that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
