/*
 * Wraps the search layout, whose root view is itself the SearchEditText, so getRoot and
 * searchInput refer to the same object. inflate follows the usual view-binding path: inflate
 * unattached, optionally add the root to the parent, then bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.SearchEditText;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final SearchEditText rootView;

  @NonNull
  public final SearchEditText searchInput;

  private ViewSearchBinding(@NonNull SearchEditText rootView,
      @NonNull SearchEditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public SearchEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception naming the argument, before the cast below is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is cast directly, and a root of any other type makes the
    // cast throw.
    SearchEditText searchInput = (SearchEditText) rootView;

    return new ViewSearchBinding((SearchEditText) rootView, searchInput);
  }
}
