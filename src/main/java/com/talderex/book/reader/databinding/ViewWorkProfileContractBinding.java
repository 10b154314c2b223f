/*
 * Binds the work profile contract layout, whose root is a single TextView with no children to look
 * up. Inflate creates the view detached and attaches it to the parent only when asked. Bind checks
 * only for null and casts.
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

public final class ViewWorkProfileContractBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewWorkProfileContractBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkProfileContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkProfileContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_work_profile_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkProfileContractBinding bind(@NonNull View rootView) {
    // No child lookups exist, so the null check is the only validation. A non-null view of another
    // class is rejected by the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWorkProfileContractBinding((TextView) rootView);
  }
}
