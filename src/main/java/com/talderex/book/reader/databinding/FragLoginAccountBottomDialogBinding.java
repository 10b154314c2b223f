/*
 * Binds the frag_login_account_bottom_dialog layout: a RoundedConstraintLayout root with an info
 * text and two RoundedLinearLayout containers, cancel and ok, each holding its own button. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up five views in a
 * fixed order and throws for the first missing one, so every field of a returned binding is
 * non-null. The views match those of FragLoginAccountDialogBinding except that this layout has no
 * title.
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

public final class FragLoginAccountBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final RoundedLinearLayout cancel;

  @NonNull
  public final ButtonWhite cancelBt;

  /**
   * This is the project's own TextView widget from its widget package, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedLinearLayout ok;

  @NonNull
  public final ButtonBlue90 okBt;

  private FragLoginAccountBottomDialogBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RoundedLinearLayout cancel, @NonNull ButtonWhite cancelBt, @NonNull TextView info,
      @NonNull RoundedLinearLayout ok, @NonNull ButtonBlue90 okBt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelBt = cancelBt;
    this.info = info;
    this.ok = ok;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginAccountBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginAccountBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root stays the layout root. Attaching when
    // requested is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_login_account_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginAccountBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. For instance, a
    // layout with cancel but no cancel_bt reports R.id.cancel_bt.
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

      // The cast throws ClassCastException if the root is not a RoundedConstraintLayout.
      return new FragLoginAccountBottomDialogBinding((RoundedConstraintLayout) rootView, cancel,
          cancelBt, info, ok, okBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
