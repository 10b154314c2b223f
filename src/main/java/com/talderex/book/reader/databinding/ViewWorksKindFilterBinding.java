/*
 * Binds the view_works_kind_filter layout, whose root is a LinearLayout, to typed references for a
 * ConstraintLayout, a HorizontalScrollView, an inner LinearLayout and a RecyclerView. Both inflate
 * overloads finish in bind, which looks up the four children in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find. No state is shared beyond the immutable
 * fields set once in the private constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewWorksKindFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout subWorksFilter;

  @NonNull
  public final RecyclerView tagsContainer;

  private ViewWorksKindFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout subWorksFilter, @NonNull RecyclerView tagsContainer) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.scrollView = scrollView;
    this.subWorksFilter = subWorksFilter;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksKindFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksKindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the explicit addView below
    // does it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_works_kind_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksKindFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so the first missing id is the one reported. For example,
    // if scroll_view and tags_container are both absent, the message names scroll_view.
    missingId: {
      id = R.id.filter_container;
      // findChildViewById is generic. If the view with this id exists but is not a
      // ConstraintLayout, the assignment throws ClassCastException instead of reaching the
      // missing-view path.
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_works_filter;
      LinearLayout subWorksFilter = ViewBindings.findChildViewById(rootView, id);
      if (subWorksFilter == null) {
        break missingId;
      }

      id = R.id.tags_container;
      RecyclerView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up. Passing a view whose root is not a LinearLayout fails
      // here even when all four children exist.
      return new ViewWorksKindFilterBinding((LinearLayout) rootView, filterContainer, scrollView,
          subWorksFilter, tagsContainer);
    }
    // id still holds the value of the lookup that failed, giving a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
