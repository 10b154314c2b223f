/*
 * Binds the view_foldable_filter layout: a LinearLayout root holding a divider, a ConstraintLayout
 * filter area, a horizontal scroll view, a sub-filter row, a RecyclerView for tags and a progress
 * checkbox. inflate creates the layout detached, optionally attaches it, and passes it to bind.
 * bind resolves all six children by id before building the binding. Lookups run in declaration
 * order and stop at the first absent child, whose resource name goes into the exception.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewFoldableFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout subWorksFilter;

  @NonNull
  public final RecyclerView tagsContainer;

  @NonNull
  public final CheckBox worksProgress;

  private ViewFoldableFilterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout filterContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout subWorksFilter, @NonNull RecyclerView tagsContainer,
      @NonNull CheckBox worksProgress) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterContainer = filterContainer;
    this.scrollView = scrollView;
    this.subWorksFilter = subWorksFilter;
    this.tagsContainer = tagsContainer;
    this.worksProgress = worksProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFoldableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoldableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters. The explicit
    // addView then attaches only when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_foldable_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoldableFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so when a break leaves this block the message names
    // the first missing child. For example, if only works_progress is absent, the five earlier
    // lookups succeed and the message names works_progress.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_container;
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
      // The result is assigned to a RecyclerView, so a view of another type under this id gives a
      // ClassCastException here.
      RecyclerView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.works_progress;
      CheckBox worksProgress = ViewBindings.findChildViewById(rootView, id);
      if (worksProgress == null) {
        break missingId;
      }

      // The root is cast only after every child has been found.
      return new ViewFoldableFilterBinding((LinearLayout) rootView, divider, filterContainer,
          scrollView, subWorksFilter, tagsContainer, worksProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
