/*
 * Binds a layout whose root is itself its only named view: one LinearLayout serves both as the
 * root and as the check group container. bind does no child lookups, only a null check and a cast.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewReaderCheckedGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkGroupContainer;

  private ViewReaderCheckedGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkGroupContainer) {
    this.rootView = rootView;
    this.checkGroupContainer = checkGroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderCheckedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderCheckedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reader_checked_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderCheckedGroupBinding bind(@NonNull View rootView) {
    // A null root fails fast here with the argument name as its message, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields point at the same LinearLayout; a root of
    // any other type throws ClassCastException.
    LinearLayout checkGroupContainer = (LinearLayout) rootView;

    return new ViewReaderCheckedGroupBinding((LinearLayout) rootView, checkGroupContainer);
  }
}
