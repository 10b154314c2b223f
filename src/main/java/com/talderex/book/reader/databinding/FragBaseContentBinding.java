/*
 * Wraps the frag_base_content layout, whose root is a single ScrollView. bind checks for null,
 * casts the root and stores it both as the private rootView behind getRoot and as the public
 * contentScrollBase field, so the two always refer to the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class FragBaseContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView contentScrollBase;

  private FragBaseContentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView contentScrollBase) {
    this.rootView = rootView;
    this.contentScrollBase = contentScrollBase;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseContentBinding bind(@NonNull View rootView) {
    // Required because casting null does not fail, so a null argument would otherwise give a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a ScrollView.
    ScrollView contentScrollBase = (ScrollView) rootView;

    return new FragBaseContentBinding((ScrollView) rootView, contentScrollBase);
  }
}
