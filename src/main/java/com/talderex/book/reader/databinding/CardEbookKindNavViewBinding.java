/*
 * Binds the card_ebook_kind_nav_view layout, whose only view is a WidgetRecyclerView at the root.
 * bind therefore performs no child lookup and exposes that one view both as the root and as list.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class CardEbookKindNavViewBinding implements ViewBinding {
  @NonNull
  private final WidgetRecyclerView rootView;

  @NonNull
  public final WidgetRecyclerView list;

  private CardEbookKindNavViewBinding(@NonNull WidgetRecyclerView rootView,
      @NonNull WidgetRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public WidgetRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEbookKindNavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEbookKindNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_ebook_kind_nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEbookKindNavViewBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id error. This null check is the only validation,
    // and its message gives the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WidgetRecyclerView list = (WidgetRecyclerView) rootView;
    // Both constructor arguments are the same object, so getRoot() and list can be used
    // interchangeably.
    return new CardEbookKindNavViewBinding(list, list);
  }
}
