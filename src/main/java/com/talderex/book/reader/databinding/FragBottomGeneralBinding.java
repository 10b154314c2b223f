/*
 * Binds the frag_bottom_general layout, whose root is a single RoundedFrameLayout that also serves
 * as generalBottomFragmentContainer. inflate builds the layout and passes its root to bind.
 * Because there are no child ids to look up, bind only checks for null and casts, so both fields
 * refer to the same view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedFrameLayout;

public final class FragBottomGeneralBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout generalBottomFragmentContainer;

  private FragBottomGeneralBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout generalBottomFragmentContainer) {
    this.rootView = rootView;
    this.generalBottomFragmentContainer = generalBottomFragmentContainer;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached by hand, so the returned view is
    // the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomGeneralBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard, and a null
    // rootView throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so any view that is not a RoundedFrameLayout throws
    // ClassCastException here.
    RoundedFrameLayout generalBottomFragmentContainer = (RoundedFrameLayout) rootView;

    return new FragBottomGeneralBinding((RoundedFrameLayout) rootView,
        generalBottomFragmentContainer);
  }
}
