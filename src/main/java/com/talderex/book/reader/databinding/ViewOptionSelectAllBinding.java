/*
 * Gives typed access to the view_option_select_all layout, whose root is a single TextView with no
 * children. Both inflate overloads end in bind, and bind only rejects null and casts the view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewOptionSelectAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewOptionSelectAllBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the inflated TextView and not the
    // parent. Attaching happens on the next line, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_option_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionSelectAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an android.widget.TextView, or this cast throws
    // ClassCastException.
    return new ViewOptionSelectAllBinding((TextView) rootView);
  }
}
