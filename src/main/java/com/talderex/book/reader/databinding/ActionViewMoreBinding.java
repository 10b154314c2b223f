/*
 * Wraps the action_view_more layout, whose root is a single ImageView exposed through getRoot.
 * inflate builds it, attaches it to the parent only on request, and passes it to bind, which
 * null-checks and casts it without looking up any children.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ActionViewMoreBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ActionViewMoreBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ImageView while attachToRoot stays false; the
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.action_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionViewMoreBinding((ImageView) rootView);
  }
}
