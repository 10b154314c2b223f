/*
 * Wraps a link widget whose FrameLayout root holds one ImageView. The one-argument inflate returns
 * a detached view. The three-argument form inflates with the parent's layout params and adds the
 * root only when attachToParent is true; bind then looks up link_image and builds the binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewLinkWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView linkImage;

  private ViewLinkWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView linkImage) {
    this.rootView = rootView;
    this.linkImage = linkImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true this needs a non-null parent, since addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.view_link_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root throws ClassCastException here, after the
      // image lookup has succeeded.
      return new ViewLinkWidgetBinding((FrameLayout) rootView, linkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
