/*
 * Gives typed access to a share-info layout: a cover, a divider and three text views under a
 * LinearLayout root. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then call bind. bind looks up each id in a fixed order and either builds the
 * binding or throws, naming the first id it did not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewShareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView selection;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewShareInfoBinding(@NonNull LinearLayout rootView, @NonNull WorksCoverView cover, @NonNull View divider, @NonNull TextView selection, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.divider = divider;
    this.selection = selection;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no parent supplies
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterwards lets the parent
    // supply layout params while bind still receives the inflated root. Passing attachToParent as
    // true therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in this order. For example, if both cover and title are absent, the
      // exception names cover, because that lookup fails first.
      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selection;
      TextView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout. Calling bind on any other view type
      // throws ClassCastException here.
      return new ViewShareInfoBinding((LinearLayout) rootView, cover, divider, selection, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
