/*
 * Binds the view_toolbar_more layout, whose root is a single AppCompatImageView exposed both
 * through getRoot and as bookShelfToolbarOptions. Inflation goes through bind, which only casts
 * the root and performs no id lookup.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewToolbarMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView bookShelfToolbarOptions;

  private ViewToolbarMoreBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView bookShelfToolbarOptions) {
    this.rootView = rootView;
    this.bookShelfToolbarOptions = bookShelfToolbarOptions;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The root is added to parent only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMoreBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is rootView; a root of another
    // type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView bookShelfToolbarOptions = (AppCompatImageView) rootView;

    return new ViewToolbarMoreBinding((AppCompatImageView) rootView, bookShelfToolbarOptions);
  }
}
