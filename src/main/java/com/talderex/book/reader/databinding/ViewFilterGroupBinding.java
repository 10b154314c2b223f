/*
 * Binds the view_filter_group layout, which is inflated straight into a parent supplied by the
 * caller, so the parent itself becomes rootView. bind looks up the check group, the filter grid
 * and the group name label under that root in a fixed order. It builds the binding only when all
 * three exist.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;

public final class ViewFilterGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedGroup checkGroup;

  @NonNull
  public final GridLayout filterContainer;

  @NonNull
  public final TextView groupName;

  private ViewFilterGroupBinding(@NonNull View rootView, @NonNull CheckedGroup checkGroup,
      @NonNull GridLayout filterContainer, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.checkGroup = checkGroup;
    this.filterContainer = filterContainer;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it; there is no
    // detached inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filter_group, parent);
    // bind receives the parent, not the inflate result, and finds the three children that were
    // just added to it.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block reports the first
    // child that was missing.
    missingId: {
      id = R.id.check_group;
      CheckedGroup checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.filter_container;
      GridLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new ViewFilterGroupBinding(rootView, checkGroup, filterContainer, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
