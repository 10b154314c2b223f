/*
 * Binds the frag_search_item_page layout, whose GrayFrameLayout root holds a rounded help panel
 * and a list. inflate creates the tree and hands it to bind. bind casts the root, then finds help
 * and the list in that order, stopping at the first one missing.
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
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class FragSearchItemPageBinding implements ViewBinding {
  @NonNull
  private final GrayFrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final GrayFrameLayout grayLayout;

  @NonNull
  public final RoundedLinearLayout help;

  @NonNull
  public final RecyclerView list;

  private FragSearchItemPageBinding(@NonNull GrayFrameLayout rootView,
      @NonNull GrayFrameLayout grayLayout, @NonNull RoundedLinearLayout help,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.grayLayout = grayLayout;
    this.help = help;
    this.list = list;
  }

  @Override
  @NonNull
  public GrayFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_search_item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchItemPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // A root that is not a GrayFrameLayout throws ClassCastException here, before either child
      // is looked up.
      GrayFrameLayout grayLayout = (GrayFrameLayout) rootView;

      id = R.id.help;
      RoundedLinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // The framework list id: with help present and the list absent, the message ends in
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragSearchItemPageBinding((GrayFrameLayout) rootView, grayLayout, help, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
