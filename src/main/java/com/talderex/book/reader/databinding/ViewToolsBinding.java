/*
 * Binds the view_tools layout: a LinearLayout root with a FlexboxLayout item container and a
 * SimpleTitleView title. inflate creates the tree and delegates to bind, which must find both
 * children by id before it builds the holder.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SimpleTitleView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout itemContainer;

  @NonNull
  public final SimpleTitleView viewTitle;

  private ViewToolsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout itemContainer, @NonNull SimpleTitleView viewTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, when present, only shapes the layout parameters. addView below
    // runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, item_container then view_title. On the first miss, id holds that
    // resource and the block is left.
    missingId: {
      id = R.id.item_container;
      FlexboxLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.view_title;
      SimpleTitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ViewToolsBinding((LinearLayout) rootView, itemContainer, viewTitle);
    }
    // The resource's full name is looked up for the message, so the exception identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
