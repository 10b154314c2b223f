/*
 * Wraps the search-history layout, whose root is itself a SearchHistoryFlexBoxView, so both fields
 * hold that one view; callers either inflate through it or bind an existing view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SearchHistoryFlexBoxView;

public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final SearchHistoryFlexBoxView rootView;

  @NonNull
  public final SearchHistoryFlexBoxView searchHistoryGroup;

  private ViewSearchHistoryBinding(@NonNull SearchHistoryFlexBoxView rootView,
      @NonNull SearchHistoryFlexBoxView searchHistoryGroup) {
    this.rootView = rootView;
    this.searchHistoryGroup = searchHistoryGroup;
  }

  @Override
  @NonNull
  public SearchHistoryFlexBoxView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, yet passing parent still lets the inflater
    // build layout params; attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so searchHistoryGroup is rootView itself; a root of another
    // type throws ClassCastException here.
    SearchHistoryFlexBoxView searchHistoryGroup = (SearchHistoryFlexBoxView) rootView;

    return new ViewSearchHistoryBinding((SearchHistoryFlexBoxView) rootView, searchHistoryGroup);
  }
}
