/*
 * Gives typed access to the views of the teenager list layout: a WidgetRecyclerView, a
 * RoundedLinearLayout and a title text under a RoundedConstraintLayout root. bind checks each
 * required child by id, in order, and throws naming the first one that is missing. The inflate
 * overloads inflate the layout and hand the result to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.widget.TextView;

public final class TeenagerListBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final WidgetRecyclerView list;

  @NonNull
  public final RoundedLinearLayout roundLl;

  @NonNull
  public final TextView tvTitle;

  private TeenagerListBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull WidgetRecyclerView list, @NonNull RoundedLinearLayout roundLl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
    this.roundLl = roundLl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only supplies layout params; the root is added to parent
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.teenager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenagerListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The list uses the platform id android.R.id.list rather than an app id, so the layout must
      // declare it under that id.
      id = android.R.id.list;
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.round_ll;
      RoundedLinearLayout roundLl = ViewBindings.findChildViewById(rootView, id);
      if (roundLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RoundedConstraintLayout without a check; a root of another type fails
      // here with a ClassCastException.
      return new TeenagerListBinding((RoundedConstraintLayout) rootView, list, roundLl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for a missing child, reached through break from whichever
    // lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
