/*
 * Binds the create-works entrance layout, whose root is itself the only bound view. inflate
 * creates the tree and optionally adds it to a parent, then bind wraps the root. No child lookup
 * takes place, so the only failures are a null root or a root of the wrong type.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;

/**
 * A view binding class for the layout file <code>frag_create_works_entrance.xml</code>.
 */
public final class FragCreateWorksEntranceBinding implements ViewBinding {
  @NonNull
  public final RoundedLinearLayout entry;

  @NonNull
  private final RoundedLinearLayout rootView;

  private FragCreateWorksEntranceBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull RoundedLinearLayout entry) {
    this.rootView = rootView;
    this.entry = entry;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateWorksEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateWorksEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_create_works_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateWorksEntranceBinding bind(@NonNull View rootView) {
    // Unlike id-based binds, there is no child to search for, so the null check is the only guard
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // entry is the root view itself, not a child; entry and getRoot return the same object.
    RoundedLinearLayout entry = (RoundedLinearLayout) rootView;

    // Both casts throw ClassCastException if the inflated root is not a RoundedLinearLayout.
    return new FragCreateWorksEntranceBinding((RoundedLinearLayout) rootView, entry);
  }
}
