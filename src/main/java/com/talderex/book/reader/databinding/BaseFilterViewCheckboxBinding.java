/*
 * Binds the base_filter_view_checkbox layout, whose root is a single CheckBox with no bound
 * children, so the binding holds only that CheckBox. inflate creates the view without attaching
 * it, optionally adds it to parent, and passes it to bind, which just checks and casts the root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class BaseFilterViewCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private BaseFilterViewCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFilterViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFilterViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_filter_view_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFilterViewCheckboxBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case checked, and it throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException.
    return new BaseFilterViewCheckboxBinding((CheckBox) rootView);
  }
}
