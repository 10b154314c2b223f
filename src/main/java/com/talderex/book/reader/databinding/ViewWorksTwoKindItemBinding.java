/*
 * Wraps the root of the view_works_two_kind_item layout, which exposes no child views by id, so
 * the binding holds only the LinearLayout root. Both inflate overloads inflate unattached and
 * optionally add the view to the parent; bind then checks for null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewWorksTwoKindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewWorksTwoKindItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksTwoKindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksTwoKindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens via addView below rather than here, so bind gets the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.view_works_two_kind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksTwoKindItemBinding bind(@NonNull View rootView) {
    // An explicit check makes a null argument fail immediately with a NullPointerException that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ViewWorksTwoKindItemBinding((LinearLayout) rootView);
  }
}
