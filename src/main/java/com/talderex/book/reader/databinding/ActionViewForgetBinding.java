/*
 * Wraps the action_view_forget layout, a single TextView root with no children to resolve. inflate
 * creates the view, adds it to the parent only when attachToParent is true, and hands it to bind,
 * which rejects null and casts the view.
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

public final class ActionViewForgetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ActionViewForgetBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation uses attachToRoot false and attaching is left to addView, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_view_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewForgetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionViewForgetBinding((TextView) rootView);
  }
}
