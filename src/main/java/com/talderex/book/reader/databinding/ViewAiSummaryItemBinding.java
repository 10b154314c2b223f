/*
 * Gives typed access to the view_ai_summary_item layout: its RoundedLinearLayout root, a title
 * TextView and a MoreTextView field named s. The inflate methods inflate the layout without
 * attaching it and, on request, add it to the parent afterwards. Either way they end in bind,
 * which finds both children or throws.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAiSummaryItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.talderex.book.reader.view.RoundedLinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.view.MoreTextView s;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.widget.TextView title;

  private ViewAiSummaryItemBinding(
      @androidx.annotation.NonNull com.talderex.book.reader.view.RoundedLinearLayout rootView,
      @androidx.annotation.NonNull com.talderex.book.reader.view.MoreTextView s,
      @androidx.annotation.NonNull com.talderex.book.reader.widget.TextView title) {
    this.rootView = rootView;
    this.s = s;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public com.talderex.book.reader.view.RoundedLinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewAiSummaryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewAiSummaryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value returned is the RoundedLinearLayout root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.view_ai_summary_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewAiSummaryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // s is searched before title. If both are absent, the exception names only R.id.s, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.s;
      com.talderex.book.reader.view.MoreTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.title;
      com.talderex.book.reader.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a RoundedLinearLayout; any other root type throws a
      // ClassCastException here.
      return new ViewAiSummaryItemBinding((com.talderex.book.reader.view.RoundedLinearLayout) rootView,
          s, title);
    }
    // The message reports the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
