/*
 * Binds the base filter layout into a container the caller supplies. inflate attaches the layout's
 * views directly to parent and then binds parent itself, so getRoot returns the caller's container
 * rather than a new view. bind needs six descendants: a CheckedGroup, a divider, a mask, a
 * FrameLayout panel container, a TextView and a LinearLayout top view. It throws, naming the first
 * missing id, if any is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;

public final class ViewBaseFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedGroup checkGroup;

  @NonNull
  public final View dividerBelowCheckGroup;

  @NonNull
  public final View mask;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final TextView textWorksFilter;

  @NonNull
  public final LinearLayout topView;

  private ViewBaseFilterBinding(@NonNull View rootView, @NonNull CheckedGroup checkGroup,
      @NonNull View dividerBelowCheckGroup, @NonNull View mask,
      @NonNull FrameLayout panelContainer, @NonNull TextView textWorksFilter,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.checkGroup = checkGroup;
    this.dividerBelowCheckGroup = dividerBelowCheckGroup;
    this.mask = mask;
    this.panelContainer = panelContainer;
    this.textWorksFilter = textWorksFilter;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required: the two-argument inflate attaches the layout's views to it, and the
    // inflate result is not used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_base_filter, parent);
    // Binds against parent because, once attached, the inflated views live under it.
    return bind(parent);
  }

  @NonNull
  public static ViewBaseFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null exits the block with id still naming that
    // view for the error message.
    missingId: {
      id = R.id.check_group;
      CheckedGroup checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.divider_below_check_group;
      View dividerBelowCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowCheckGroup == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.panel_container;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.text_works_filter;
      TextView textWorksFilter = ViewBindings.findChildViewById(rootView, id);
      if (textWorksFilter == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root.
      return new ViewBaseFilterBinding(rootView, checkGroup, dividerBelowCheckGroup, mask,
          panelContainer, textWorksFilter, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
