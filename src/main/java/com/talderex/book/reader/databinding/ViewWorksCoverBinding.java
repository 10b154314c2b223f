/*
 * View binding for the view_works_cover layout, whose root is itself a WorksCoverView, so bind
 * casts the root and needs no child lookup.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class ViewWorksCoverBinding implements ViewBinding {
  @NonNull
  private final WorksCoverView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final WorksCoverView cover;

  private ViewWorksCoverBinding(@NonNull WorksCoverView rootView, @NonNull WorksCoverView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public WorksCoverView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_works_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksCoverBinding bind(@NonNull View rootView) {
    // Checks null first, so a missing view fails with a NullPointerException naming rootView
    // rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a WorksCoverView.
    WorksCoverView cover = (WorksCoverView) rootView;

    return new ViewWorksCoverBinding((WorksCoverView) rootView, cover);
  }
}
