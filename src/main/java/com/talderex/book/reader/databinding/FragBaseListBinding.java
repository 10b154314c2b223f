/*
 * Wraps the frag_base_list layout: inflate creates the view tree and hands it to bind, which looks
 * up the empty-hint TextView and the ListView by id. bind stores both, with the FrameLayout root,
 * in final fields. A binding is only built once every required child is found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragBaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ListView list;

  /**
   * The same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final FrameLayout root;

  private FragBaseListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyHint,
      @NonNull ListView list, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.list = list;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but the view is not attached here, so with attachToParent true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.frag_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break names the first missing child; for example, it is
    // R.id.list when only the empty hint exists.
    missingId: {
      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new FragBaseListBinding((FrameLayout) rootView, emptyHint, list, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
