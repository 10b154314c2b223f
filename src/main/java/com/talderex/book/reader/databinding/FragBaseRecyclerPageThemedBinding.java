/*
 * Binds frag_base_recycler_page_themed, a layout made of a single RecyclerView that is both root
 * and list, so binding is just a null check and a cast.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class FragBaseRecyclerPageThemedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragBaseRecyclerPageThemedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseRecyclerPageThemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseRecyclerPageThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params; the addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_base_recycler_page_themed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseRecyclerPageThemedBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same instance; a root of any other type throws ClassCastException
    // here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragBaseRecyclerPageThemedBinding((RecyclerView) rootView, list);
  }
}
