/*
 * Binds the frag_save_ugc layout, a rounded linear root holding a cancel button and a save button.
 * inflate builds the tree, optionally attaches it, and hands it to bind. bind finds cancel and
 * then save, and reports the first missing one by resource name.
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
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.ButtonWhite;

public final class FragSaveUgcBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ButtonWhite cancel;

  @NonNull
  public final ButtonBlue save;

  private FragSaveUgcBinding(@NonNull RoundedLinearLayout rootView, @NonNull ButtonWhite cancel,
      @NonNull ButtonBlue save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.save = save;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSaveUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSaveUgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes the next addView throw NullPointerException.
    View root = inflater.inflate(R.layout.frag_save_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSaveUgcBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      ButtonWhite cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only once cancel was found, so a layout lacking both buttons reports cancel alone.
      id = R.id.save;
      ButtonBlue save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a RoundedLinearLayout, or this cast throws ClassCastException after both
      // buttons were found.
      return new FragSaveUgcBinding((RoundedLinearLayout) rootView, cancel, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
