/*
 * Gives typed access to a WidgetRecyclerView inside a NestedScrollableHost root inflated from
 * card_nested_scroll_recycler_view. bind looks up that single child and either returns the binding
 * or throws a NullPointerException naming the missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.view.viewpager.NestedScrollableHost;

public final class CardNestedScrollRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final WidgetRecyclerView list;

  private CardNestedScrollRecyclerViewBinding(@NonNull NestedScrollableHost rootView,
      @NonNull WidgetRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNestedScrollRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNestedScrollRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the view is added by hand
    // after inflation.
    View root = inflater.inflate(R.layout.card_nested_scroll_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNestedScrollRecyclerViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // The list is found under the framework ID android.R.id.list, not an app ID, so the layout
      // must use @android:id/list.
      id = android.R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a NestedScrollableHost, or this cast throws.
      return new CardNestedScrollRecyclerViewBinding((NestedScrollableHost) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
