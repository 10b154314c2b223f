/*
 * Wraps the view_user_home_list_heaer_hint layout, whose root is a single TextView; there are no
 * child views to resolve.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewUserHomeListHeaerHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewUserHomeListHeaerHintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserHomeListHeaerHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHomeListHeaerHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_user_home_list_heaer_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHomeListHeaerHintBinding bind(@NonNull View rootView) {
    // Guards the cast below, which would otherwise pass a null root into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the TextView, so casting the root is the only binding step; another root
    // type throws ClassCastException.
    return new ViewUserHomeListHeaerHintBinding((TextView) rootView);
  }
}
