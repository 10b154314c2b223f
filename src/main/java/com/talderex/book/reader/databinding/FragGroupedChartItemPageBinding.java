/*
 * Gives typed access to the frag_grouped_chart_item_page layout, whose root is an app-specific
 * RoundedConstraintLayout. inflate inflates the layout and hands its root to bind. bind resolves
 * four required descendants, a LinearLayout container, a CheckedGroup, a ViewPager2 and a
 * ScrollView, and throws naming the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;
import com.talderex.book.reader.view.RoundedConstraintLayout;

public final class FragGroupedChartItemPageBinding implements ViewBinding {
  /**
   * Typed as RoundedConstraintLayout, so getRoot returns that class directly and callers need no
   * cast.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final LinearLayout chartTypesContainer;

  @NonNull
  public final CheckedGroup chartTypesGroup;

  @NonNull
  public final ViewPager2 dataPager;

  @NonNull
  public final ScrollView scrollView;

  private FragGroupedChartItemPageBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull LinearLayout chartTypesContainer, @NonNull CheckedGroup chartTypesGroup,
      @NonNull ViewPager2 dataPager, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.chartTypesContainer = chartTypesContainer;
    this.chartTypesGroup = chartTypesGroup;
    this.dataPager = dataPager;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGroupedChartItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGroupedChartItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind casts; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.frag_grouped_chart_item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGroupedChartItemPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chart_types_container and chart_types_group are looked up separately, and both must exist.
      // Each lookup searches the full subtree under each child of the root, not only the direct
      // children.
      id = R.id.chart_types_container;
      LinearLayout chartTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesContainer == null) {
        break missingId;
      }

      id = R.id.chart_types_group;
      CheckedGroup chartTypesGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesGroup == null) {
        break missingId;
      }

      id = R.id.data_pager;
      ViewPager2 dataPager = ViewBindings.findChildViewById(rootView, id);
      if (dataPager == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a RoundedConstraintLayout.
      return new FragGroupedChartItemPageBinding((RoundedConstraintLayout) rootView,
          chartTypesContainer, chartTypesGroup, dataPager, scrollView);
    }
    // For example, a layout without scroll_view passes the first three lookups and reports its
    // id/scroll_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
