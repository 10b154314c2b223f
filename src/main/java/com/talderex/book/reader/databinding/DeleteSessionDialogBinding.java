/*
 * Typed access to the delete_session_dialog layout's cancel and ok buttons; inflate builds the
 * view and bind finds both, failing with a NullPointerException that names the first missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.Button;

public final class DeleteSessionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are the app's own Button widget, so a view of another class under these ids fails
   * the cast in bind.
   */
  @NonNull
  public final Button cancelBt;

  @NonNull
  public final Button okBt;

  private DeleteSessionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBt, @NonNull Button okBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteSessionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteSessionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout parameters without adding the view;
    // adding happens below on request.
    View root = inflater.inflate(R.layout.delete_session_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteSessionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // cancel_bt is checked first, so if both buttons are absent the message names cancel_bt.
      id = R.id.cancel_bt;
      Button cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      Button okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      return new DeleteSessionDialogBinding((LinearLayout) rootView, cancelBt, okBt);
    }
    // Reached only after a break; id still holds the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
