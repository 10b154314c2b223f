/*
 * Binds a layout whose root is itself a RecyclerView. bind rejects null, casts the root, and
 * stores it both as the root and as list, so both fields refer to one view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class CardStronglyRecWidgetItemsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RecyclerView list;

  private CardStronglyRecWidgetItemsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStronglyRecWidgetItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStronglyRecWidgetItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take parent's layout parameters
    // without adding the view. The view is added below only on request, so a null parent works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.card_strongly_rec_widget_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStronglyRecWidgetItemsBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is marked non-null, failing with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new CardStronglyRecWidgetItemsBinding((RecyclerView) rootView, list);
  }
}
