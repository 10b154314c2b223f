/*
 * Binds the item_interest layout, whose root is itself an IndicatedTextView, and exposes that same
 * view as both getRoot and interestName. inflate builds the view and passes it to bind, which
 * checks for null and casts.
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

public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  private final IndicatedTextView rootView;

  @NonNull
  public final IndicatedTextView interestName;

  private ItemInterestBinding(@NonNull IndicatedTextView rootView,
      @NonNull IndicatedTextView interestName) {
    this.rootView = rootView;
    this.interestName = interestName;
  }

  @Override
  @NonNull
  public IndicatedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the root view is the interest-name view. The cast fails
    // if the layout root is of another type.
    IndicatedTextView interestName = (IndicatedTextView) rootView;

    return new ItemInterestBinding((IndicatedTextView) rootView, interestName);
  }
}
