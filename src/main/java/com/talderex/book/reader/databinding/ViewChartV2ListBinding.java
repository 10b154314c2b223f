/*
 * Wraps the chart list layout, whose root view is itself the WidgetRecyclerView, so list and
 * getRoot refer to the same object. inflate always inflates detached and adds the root to parent
 * only when asked. bind then casts the view without any child lookup.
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

public final class ViewChartV2ListBinding implements ViewBinding {
  @NonNull
  private final WidgetRecyclerView rootView;

  @NonNull
  public final WidgetRecyclerView list;

  private ViewChartV2ListBinding(@NonNull WidgetRecyclerView rootView,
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
  public static ViewChartV2ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so the addView below
    // attaches at most once. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_chart_v2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartV2ListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the list. A root of another type fails here with
    // ClassCastException.
    WidgetRecyclerView list = (WidgetRecyclerView) rootView;

    return new ViewChartV2ListBinding((WidgetRecyclerView) rootView, list);
  }
}
