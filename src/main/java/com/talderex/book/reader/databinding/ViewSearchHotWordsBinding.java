/*
 * Wraps the hot-words layout, whose root is a HotWordsFlexBoxView; the binding exposes that root
 * both through getRoot and as searchHistoryGroup, with inflate and bind entry points.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.HotWordsFlexBoxView;

public final class ViewSearchHotWordsBinding implements ViewBinding {
  @NonNull
  private final HotWordsFlexBoxView rootView;

  @NonNull
  public final HotWordsFlexBoxView searchHistoryGroup;

  private ViewSearchHotWordsBinding(@NonNull HotWordsFlexBoxView rootView,
      @NonNull HotWordsFlexBoxView searchHistoryGroup) {
    this.rootView = rootView;
    this.searchHistoryGroup = searchHistoryGroup;
  }

  @Override
  @NonNull
  public HotWordsFlexBoxView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params during inflation; the explicit addView runs when
    // attachToParent is true and fails on a null parent.
    View root = inflater.inflate(R.layout.view_search_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHotWordsBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields; any other root type throws ClassCastException.
    HotWordsFlexBoxView searchHistoryGroup = (HotWordsFlexBoxView) rootView;

    return new ViewSearchHotWordsBinding((HotWordsFlexBoxView) rootView, searchHistoryGroup);
  }
}
