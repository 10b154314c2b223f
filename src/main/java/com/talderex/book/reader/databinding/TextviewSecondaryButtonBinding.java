/*
 * View binding for textview_secondary_button, whose root is itself a ButtonWhite90 with no child
 * views to look up. inflate always inflates unattached, adds the root to parent if asked, then
 * passes it to bind, which only null-checks and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonWhite90;

public final class TextviewSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final ButtonWhite90 rootView;

  private TextviewSecondaryButtonBinding(@NonNull ButtonWhite90 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonWhite90 getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the button itself, not parent. A null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.textview_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewSecondaryButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ButtonWhite90.
    return new TextviewSecondaryButtonBinding((ButtonWhite90) rootView);
  }
}
