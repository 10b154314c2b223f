/*
 * Holds typed references to the image, indicator and title views of the chart tab item layout.
 * That layout has no root of its own, so it is inflated straight into a caller's parent. inflate
 * adds the layout's children to that parent and hands the parent to bind. bind looks up each child
 * by id and throws as soon as one is absent. The three public fields are set once in the
 * constructor and are read directly by callers.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.ThemedDynamicIcon;
import com.talderex.book.reader.widget.TextView;

public final class ViewChartTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemedDynamicIcon image;

  @NonNull
  public final RoundedConstraintLayout indicator;

  @NonNull
  public final TextView title;

  private ViewChartTabItemBinding(@NonNull View rootView, @NonNull ThemedDynamicIcon image,
      @NonNull RoundedConstraintLayout indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked because this layout cannot be inflated without a container to receive
    // its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches to that root and returns it, so the
    // result is ignored and parent itself is bound.
    inflater.inflate(R.layout.view_chart_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChartTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error exit, with id still holding
    // the resource that was not found. For example, a missing indicator leaves id at
    // R.id.indicator, and the message names that id.
    missingId: {
      id = R.id.image;
      ThemedDynamicIcon image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      RoundedConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewChartTabItemBinding(rootView, image, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
