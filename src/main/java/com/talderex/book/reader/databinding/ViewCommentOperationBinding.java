/*
 * Holds the LinearLayout root of the comment operation layout and its two text buttons. The
 * inflate overloads inflate that layout and pass the root to bind, which looks up the delete
 * button and then the report button. Both must be present, otherwise the first missing id is
 * thrown by resource name in a NullPointerException.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewCommentOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView reportBtn;

  private ViewCommentOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteBtn,
      @NonNull TextView reportBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.reportBtn = reportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; with attachToParent true the root is added by addView below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_comment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentOperationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new ViewCommentOperationBinding((LinearLayout) rootView, deleteBtn, reportBtn);
    }
    // id still holds the first button that could not be found when this is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
