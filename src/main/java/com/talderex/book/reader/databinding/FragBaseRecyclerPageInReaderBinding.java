/*
 * Binds frag_base_recycler_page_in_reader, whose root view is itself the RecyclerView, so no child
 * lookup happens and no missing-view error can arise. getRoot and list return the same object.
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

public final class FragBaseRecyclerPageInReaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragBaseRecyclerPageInReaderBinding(@NonNull RecyclerView rootView,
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
  public static FragBaseRecyclerPageInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseRecyclerPageInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by hand below; a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.frag_base_recycler_page_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseRecyclerPageInReaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of inside the cast; a root that is
    // not a RecyclerView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView list = (RecyclerView) rootView;

    return new FragBaseRecyclerPageInReaderBinding((RecyclerView) rootView, list);
  }
}
