/*
 * Binds the title, info text and buttons of the center_check_dialog layout under a
 * RoundedConstraintLayout root. The inflate overloads create the view and delegate to bind, and
 * bind can also wrap an existing view. bind requires all five children in a fixed order and throws
 * a NullPointerException naming the first one it cannot find.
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

public final class CenterCheckDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final RoundedLinearLayout cancel;

  @NonNull
  public final ButtonWhite cancelBt;

  /**
   * This TextView, like title, is the application's widget.TextView, not android.widget.TextView,
   * so the view in the layout must be of that type.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final ButtonBlue90 ok;

  @NonNull
  public final TextView title;

  private CenterCheckDialogBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RoundedLinearLayout cancel, @NonNull ButtonWhite cancelBt, @NonNull TextView info,
      @NonNull ButtonBlue90 ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelBt = cancelBt;
    this.info = info;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached dialog view with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to build layout parameters. A true attachToParent then adds the
    // view, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.center_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // The search order is cancel, cancel_bt, info, ok, title. id tracks the current lookup, so
    // after a break it names the missing view. For example, if ok is absent, the message names ok,
    // and title is not searched for.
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
      ButtonBlue90 ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children were found before this line. A root that is not a
      // RoundedConstraintLayout still fails with ClassCastException at the cast.
      return new CenterCheckDialogBinding((RoundedConstraintLayout) rootView, cancel, cancelBt,
          info, ok, title);
    }
    // The exception text is built from the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
