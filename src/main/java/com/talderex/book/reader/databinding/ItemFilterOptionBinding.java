/*
 * Wraps a filter option whose whole layout is a single IndicatedTextView, so the binding holds
 * only its root. inflate builds item_filter_option and passes the result to bind, which checks for
 * null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndicatedTextView;

public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final IndicatedTextView rootView;

  private ItemFilterOptionBinding(@NonNull IndicatedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IndicatedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the new view. Adding it to parent by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    // With no child lookups to do, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an IndicatedTextView makes this cast throw ClassCastException.
    return new ItemFilterOptionBinding((IndicatedTextView) rootView);
  }
}
