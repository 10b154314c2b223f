/*
 * View binding for frag_donate_succeed_dialog that exposes a cancel label, its icon and an ok
 * button from the app's widget package, under a ConstraintLayout root. inflate inflates without
 * attaching, adds the root to the parent if asked, and passes it to bind. bind requires all three
 * children. When the first missing one is found, it throws a NullPointerException carrying that
 * resource name instead of building a holder.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

public final class FragDonateSucceedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final Button ok;

  private FragDonateSucceedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView icCancel, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.icCancel = icCancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDonateSucceedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDonateSucceedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attachment goes through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_donate_succeed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDonateSucceedDialogBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // A failure at ok leaves id as R.id.ok, so the exception below names that view even though
    // cancel and ic_cancel were found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.ok;
      // Button is the app's own widget type. A view with this id of another class would make this
      // assignment fail with ClassCastException.
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout.
      return new FragDonateSucceedDialogBinding((ConstraintLayout) rootView, cancel, icCancel, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
