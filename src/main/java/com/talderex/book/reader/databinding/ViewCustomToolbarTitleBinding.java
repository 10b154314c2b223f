/*
 * Binds the view_custom_toolbar_title layout, whose root is itself a platform TextView. bind
 * performs no child lookup, so customTitle and the root are the same view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewCustomToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set through either field appears on the one view.
   */
  @NonNull
  public final TextView customTitle;

  private ViewCustomToolbarTitleBinding(@NonNull TextView rootView,
      @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToolbarTitleBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child ids to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView customTitle = (TextView) rootView;

    return new ViewCustomToolbarTitleBinding((TextView) rootView, customTitle);
  }
}
