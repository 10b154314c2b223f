/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, and exposes its
 * tags_container LinearLayout. Because the parent itself becomes the binding's root, inflate needs
 * a parent and bind searches within it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewItemWorksTagsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout tagsContainer;

  private ViewItemWorksTagsBinding(@NonNull View rootView,
      @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWorksTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards callers that pass null despite the annotation, failing with the parameter name before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind is given
    // parent rather than a separately inflated root.
    inflater.inflate(R.layout.view_item_works_tags, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemWorksTagsBinding bind(@NonNull View rootView) {
    LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, R.id.tags_container);
    if (tagsContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tags_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewItemWorksTagsBinding(rootView, tagsContainer);
  }
}
