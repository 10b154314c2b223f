/*
 * Binds view_item_category_index, a layout with one TextView, categoryItem, into a parent the
 * caller supplies. inflate attaches the layout's views directly to that parent and binds the
 * parent, so the returned binding's root is the parent itself.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewItemCategoryIndexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoryItem;

  private ViewItemCategoryIndexBinding(@NonNull View rootView, @NonNull TextView categoryItem) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCategoryIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is mandatory; a null one throws before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_category_index, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemCategoryIndexBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit: a missing category_item leaves id set
    // to it and falls through to the exception.
    missingId: {
      id = R.id.category_item;
      TextView categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      return new ViewItemCategoryIndexBinding(rootView, categoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
