/*
 * Wraps the action_view_save layout, whose root is a single ChapterSortActionView exposed through
 * getRoot. inflate creates it, adds it to the parent when asked, and passes it to bind, which
 * null-checks and casts the root; no children are looked up.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.profile.ChapterSortActionView;

public final class ActionViewSaveBinding implements ViewBinding {
  @NonNull
  private final ChapterSortActionView rootView;

  private ActionViewSaveBinding(@NonNull ChapterSortActionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChapterSortActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_view_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewSaveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any view type other than
    // ChapterSortActionView or a subclass of it.
    return new ActionViewSaveBinding((ChapterSortActionView) rootView);
  }
}
