/*
 * Wraps a layout whose root is itself a single TextView. It uses view binding instead of data
 * binding, so there are no variables and no rebind passes. inflate never attaches while inflating.
 * It adds the view to the parent itself when asked, and then bind checks for null and casts the
 * root.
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

public final class ViewReadingTimeBonusDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewReadingTimeBonusDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadingTimeBonusDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingTimeBonusDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.view_reading_time_bonus_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadingTimeBonusDividerBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root view to be a TextView.
    return new ViewReadingTimeBonusDividerBinding((TextView) rootView);
  }
}
