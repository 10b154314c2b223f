/*
 * Binds the view_toolbar_more_reader layout, whose root AppCompatImageView doubles as
 * bookShelfToolbarOptions, so both references point at one view. Callers can inflate the layout,
 * optionally attaching it to a parent, or bind an existing root.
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

public final class ViewToolbarMoreReaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView bookShelfToolbarOptions;

  private ViewToolbarMoreReaderBinding(@NonNull AppCompatImageView rootView,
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
  public static ViewToolbarMoreReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMoreReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation so it can be added by hand below. The one-argument
    // inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.view_toolbar_more_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMoreReaderBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with the message rootView before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not an AppCompatImageView.
    AppCompatImageView bookShelfToolbarOptions = (AppCompatImageView) rootView;

    return new ViewToolbarMoreReaderBinding((AppCompatImageView) rootView, bookShelfToolbarOptions);
  }
}
