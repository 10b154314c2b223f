/*
 * Wraps the action_view_detail layout, whose root is a single view of the app's own
 * com.talderex.book.reader.widget.TextView type, not the platform TextView. inflate creates it and
 * attaches it on request. bind null-checks and casts it, and there are no children.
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

public final class ActionViewDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ActionViewDetailBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast targets the app's TextView class, so a root that is only a platform
    // android.widget.TextView throws ClassCastException.
    return new ActionViewDetailBinding((TextView) rootView);
  }
}
