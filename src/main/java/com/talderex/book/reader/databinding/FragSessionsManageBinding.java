/*
 * Binds the views of the frag_sessions_manage layout. inflate builds the view tree and hands its
 * root to bind. bind, which can also be called on an already inflated root, looks up the two
 * required WidgetRecyclerView children by id and wraps them with the ConstraintLayout root in an
 * immutable holder. Binding stops at the first absent id and throws NullPointerException naming
 * it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class FragSessionsManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetRecyclerView currentList;

  @NonNull
  public final WidgetRecyclerView list;

  private FragSessionsManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetRecyclerView currentList, @NonNull WidgetRecyclerView list) {
    this.rootView = rootView;
    this.currentList = currentList;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSessionsManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSessionsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated by it, but attaching is left
    // false so inflate returns the layout root itself rather than the parent; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.frag_sessions_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSessionsManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed; reaching the return
    // skips the error path.
    missingId: {
      id = R.id.current_list;
      WidgetRecyclerView currentList = ViewBindings.findChildViewById(rootView, id);
      if (currentList == null) {
        break missingId;
      }

      id = R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragSessionsManageBinding((ConstraintLayout) rootView, currentList, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
