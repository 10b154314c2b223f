/*
 * Binds frag_base_recycler_page, whose root is a GrayFrameLayout holding a RecyclerView with the
 * platform list id. bind casts the root before any lookup, so a root of another type fails with
 * ClassCastException. A missing list fails with a NullPointerException naming android.R.id.list.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.GrayFrameLayout;

public final class FragBaseRecyclerPageBinding implements ViewBinding {
  @NonNull
  private final GrayFrameLayout rootView;

  /**
   * Same instance as rootView; bind reuses the cast root for both fields.
   */
  @NonNull
  public final GrayFrameLayout grayLayout;

  @NonNull
  public final RecyclerView list;

  private FragBaseRecyclerPageBinding(@NonNull GrayFrameLayout rootView,
      @NonNull GrayFrameLayout grayLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.grayLayout = grayLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public GrayFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseRecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseRecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.frag_base_recycler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseRecyclerPageBinding bind(@NonNull View rootView) {
    GrayFrameLayout grayLayout = (GrayFrameLayout) rootView;

    int id;
    // Only one child is required, so id is always android.R.id.list when the block is left by
    // break.
    missingId: {
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragBaseRecyclerPageBinding((GrayFrameLayout) rootView, grayLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
