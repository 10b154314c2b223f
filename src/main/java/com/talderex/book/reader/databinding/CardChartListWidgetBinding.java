/*
 * Binds the card_chart_list_widget layout, whose root is a NestedScrollableHost wrapping a
 * WidgetRecyclerView. inflate builds the tree and delegates to bind, which resolves the list and
 * fails at once if it is absent.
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

public final class CardChartListWidgetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final WidgetRecyclerView list;

  private CardChartListWidgetBinding(@NonNull NestedScrollableHost rootView,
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
  public static CardChartListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChartListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_chart_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChartListWidgetBinding bind(@NonNull View rootView) {
    // The list uses the platform id android.R.id.list rather than an app id, so the error message
    // below reports it under the android package.
    WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Because the list is held in a final field, callers can set adapters on it directly without
    // another lookup. The root cast throws ClassCastException if the layout root changes type.
    return new CardChartListWidgetBinding((NestedScrollableHost) rootView, list);
  }
}
