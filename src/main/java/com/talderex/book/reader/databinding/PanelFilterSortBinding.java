/*
 * Binds panel_filter_sort, whose views are inflated directly into a caller-supplied parent. That
 * parent then serves as the binding's root, and bind finds the single selection_group RadioGroup
 * beneath it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class PanelFilterSortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup selectionGroup;

  private PanelFilterSortBinding(@NonNull View rootView, @NonNull RadioGroup selectionGroup) {
    this.rootView = rootView;
    this.selectionGroup = selectionGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because this layout can only be inflated into an existing parent; a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind is given parent, where the
    // RadioGroup now lives.
    inflater.inflate(R.layout.panel_filter_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelFilterSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selection_group;
      RadioGroup selectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionGroup == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so the root may be any view type.
      return new PanelFilterSortBinding(rootView, selectionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
