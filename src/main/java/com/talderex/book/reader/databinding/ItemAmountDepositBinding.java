/*
 * Wraps the item_amount_deposit layout, whose root is itself a RadioButton with no child views
 * bound. bind does no ID lookups: it only rejects a null view and casts it, so a root that is not
 * a RadioButton fails with ClassCastException.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ItemAmountDepositBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemAmountDepositBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the RadioButton as the returned view; addView attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_amount_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountDepositBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAmountDepositBinding((RadioButton) rootView);
  }
}
