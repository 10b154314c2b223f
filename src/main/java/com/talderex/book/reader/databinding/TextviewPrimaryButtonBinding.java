/*
 * View binding for textview_primary_button, whose root is itself a ButtonBlue90 with no child
 * views to look up. inflate always inflates unattached, adds the root to parent if asked, then
 * hands it to bind, which only checks for null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue90;

public final class TextviewPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final ButtonBlue90 rootView;

  private TextviewPrimaryButtonBinding(@NonNull ButtonBlue90 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonBlue90 getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated button itself rather than parent.
    // parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.textview_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewPrimaryButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ButtonBlue90.
    return new TextviewPrimaryButtonBinding((ButtonBlue90) rootView);
  }
}
