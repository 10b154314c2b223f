/*
 * Holds typed references to the LinearLayout root of the general_widget_divider layout and its two
 * required children, a divider view and a TextView. The inflate overloads build the view tree and
 * then hand it to bind. bind looks each child up by ID and either returns a filled binding or
 * throws, naming the first ID it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class GeneralWidgetDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView widgetInfo;

  private GeneralWidgetDividerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView widgetInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.widgetInfo = widgetInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralWidgetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralWidgetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the parent only supplies layout parameters and the
    // returned view is the LinearLayout root that bind needs; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.general_widget_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralWidgetDividerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.widget_info;
      TextView widgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; binding any other root type throws
      // ClassCastException here.
      return new GeneralWidgetDividerBinding((LinearLayout) rootView, divider, widgetInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
