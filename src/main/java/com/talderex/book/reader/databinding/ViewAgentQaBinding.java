/*
 * Gives typed access to the view_agent_qa layout: the LinearLayout root, exposed a second time as
 * container, and its SimpleTitleView title. Both inflate methods inflate the layout unattached and
 * then call bind. bind can fail only when view_title is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAgentQaBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * container refers to the same object as the root, so calls on it act on the view that getRoot
   * returns.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.view.SimpleTitleView viewTitle;

  private ViewAgentQaBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout container,
      @androidx.annotation.NonNull com.talderex.book.reader.view.SimpleTitleView viewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.viewTitle = viewTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewAgentQaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewAgentQaBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's LinearLayout itself; a true
    // value would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.view_agent_qa, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent = true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewAgentQaBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // container is the root itself and is not searched for, because
      // ViewBindings.findChildViewById only looks below rootView. This cast runs before any
      // lookup, so a root that is not a LinearLayout throws a ClassCastException rather than the
      // missing-view exception.
      android.widget.LinearLayout container = (android.widget.LinearLayout) rootView;

      id = R.id.view_title;
      com.talderex.book.reader.view.SimpleTitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both fields end up holding the same
      // object.
      return new ViewAgentQaBinding((android.widget.LinearLayout) rootView, container, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
