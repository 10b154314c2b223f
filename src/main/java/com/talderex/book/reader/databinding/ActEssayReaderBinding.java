/*
 * Wraps the essay-reader screen's inflated layout in typed references to its bottom panel and its
 * list. Both inflate overloads build the view tree and pass its root to bind, which looks up each
 * required child by ID, so a returned binding always has every field non-null.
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
import com.talderex.book.reader.view.bottom.EssayReaderBottomView;

public final class ActEssayReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EssayReaderBottomView essayReaderBottom;

  @NonNull
  public final RecyclerView list;

  private ActEssayReaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EssayReaderBottomView essayReaderBottom, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.essayReaderBottom = essayReaderBottom;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEssayReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEssayReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets the parent's layout params
    // while the layout's own root is still returned for bind; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_essay_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEssayReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.essay_reader_bottom;
      EssayReaderBottomView essayReaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (essayReaderBottom == null) {
        break missingId;
      }

      // This ID comes from the platform's android.R, so the layout must give the list that
      // framework ID.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActEssayReaderBinding((CoordinatorLayout) rootView, essayReaderBottom, list);
    }
    // id still holds the first ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
