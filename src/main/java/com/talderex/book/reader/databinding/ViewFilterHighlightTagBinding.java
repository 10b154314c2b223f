/*
 * Binds the view_filter_highlight_tag layout, whose root is a FlipScrollView holding a
 * LinearLayout of tags. scrollView and rootView are the same object.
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
import com.talderex.book.reader.view.FlipScrollView;

public final class ViewFilterHighlightTagBinding implements ViewBinding {
  @NonNull
  private final FlipScrollView rootView;

  @NonNull
  public final FlipScrollView scrollView;

  @NonNull
  public final LinearLayout tagsContainer;

  private ViewFilterHighlightTagBinding(@NonNull FlipScrollView rootView,
      @NonNull FlipScrollView scrollView, @NonNull LinearLayout tagsContainer) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public FlipScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterHighlightTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterHighlightTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_filter_highlight_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterHighlightTagBinding bind(@NonNull View rootView) {
    // The root itself serves as scrollView, so a root of another type throws ClassCastException.
    FlipScrollView scrollView = (FlipScrollView) rootView;

    // tags_container is the only child looked up. When it is absent, the error names its resource
    // id instead of returning a partial binding.
    LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, R.id.tags_container);
    if (tagsContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tags_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewFilterHighlightTagBinding((FlipScrollView) rootView, scrollView, tagsContainer);
  }
}
