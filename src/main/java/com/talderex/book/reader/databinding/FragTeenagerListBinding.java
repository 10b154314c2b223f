/*
 * Binds the frag_teenager_list layout, whose CoordinatorLayout root holds a RecyclerView and an
 * exit text view. inflate builds the tree and calls bind, which requires both children and throws
 * on the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragTeenagerListBinding implements ViewBinding {
  /**
   * Layout root, cast from the bound view. It must be a CoordinatorLayout rather than the
   * ConstraintLayout the other bindings here use.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvExit;

  private FragTeenagerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.list = list;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTeenagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTeenagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_teenager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTeenagerListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The list uses the framework id android.R.id.list, not an app id, so the layout must
      // declare it with that platform id. If it is missing, the exception names it as
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Only reached when both the list and tv_exit were found.
      return new FragTeenagerListBinding((CoordinatorLayout) rootView, list, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
