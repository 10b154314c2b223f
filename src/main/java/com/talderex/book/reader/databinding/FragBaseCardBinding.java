/*
 * Wraps the frag_base_card layout, whose root is itself a CardView with no child lookups. bind
 * casts the root and stores it twice, as the private rootView returned by getRoot and as the
 * public root field, so both refer to the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.card.CardView;

public final class FragBaseCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView root;

  private FragBaseCardBinding(@NonNull CardView rootView, @NonNull CardView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_base_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseCardBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds: without this check a null argument would yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CardView.
    CardView root = (CardView) rootView;

    return new FragBaseCardBinding((CardView) rootView, root);
  }
}
