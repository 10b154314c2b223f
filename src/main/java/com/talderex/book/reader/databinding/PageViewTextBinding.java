/*
 * Binds the page_view_text layout, whose views are inflated straight into a caller's parent rather
 * than under a root of their own. The parent then serves as the binding's root, and bind finds the
 * front layer inside it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.page.FrontLayerView;

public final class PageViewTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrontLayerView frontLayer;

  private PageViewTextBinding(@NonNull View rootView, @NonNull FrontLayerView frontLayer) {
    this.rootView = rootView;
    this.frontLayer = frontLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check turns a null parent into an
    // immediate NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the layout's children land directly in
    // parent. parent is what bind searches and what getRoot later returns.
    inflater.inflate(R.layout.page_view_text, parent);
    return bind(parent);
  }

  @NonNull
  public static PageViewTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.front_layer;
      FrontLayerView frontLayer = ViewBindings.findChildViewById(rootView, id);
      if (frontLayer == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here.
      return new PageViewTextBinding(rootView, frontLayer);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
