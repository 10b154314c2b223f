/*
 * Binds a store chart item made of a chart button, a title, a top divider and a works item view.
 * inflate puts the layout's views into the given parent and binds that parent as the root. bind on
 * its own accepts any tree that holds all four IDs, looking them up in a fixed order and stopping
 * at the first missing one. The resource name of that missing view goes into the thrown
 * NullPointerException.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.store.item.StoreWorksItemView_;

import java.util.Objects;

public final class ViewStoreWidgetChartItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final StoreWorksItemView_ works;

  private ViewStoreWidgetChartItemBinding(@NonNull View rootView, @NonNull Button btnChart,
      @NonNull TextView title, @NonNull View topDivider, @NonNull StoreWorksItemView_ works) {
    this.rootView = rootView;
    this.btnChart = btnChart;
    this.title = title;
    this.topDivider = topDivider;
    this.works = works;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreWidgetChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate form attaches to parent and returns it, so the binding's root is the parent,
    // which may already hold other children.
    inflater.inflate(R.layout.view_store_widget_chart_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStoreWidgetChartItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_chart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      // The title is looked up with the ID from androidx.media's R class rather than this app's R,
      // so the layout's title view must carry that ID.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.works;
      StoreWorksItemView_ works = ViewBindings.findChildViewById(rootView, id);
      if (works == null) {
        break missingId;
      }

      return new ViewStoreWidgetChartItemBinding(rootView, btnChart, title, topDivider, works);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
