/*
 * Wraps a search-result row whose ConstraintLayout root holds three text views for content, page
 * number and title. inflate builds the row from its layout and passes the root to bind. bind
 * resolves the three IDs in a fixed order and returns a binding only when all are present, so
 * callers can set text on the fields without null checks.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewInReaderSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView title;

  private ViewInReaderSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView pageNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.pageNum = pageNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInReaderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInReaderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true adds the row to parent and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.view_in_reader_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInReaderSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved; after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run content, page_num, title; if two are absent only the first in this order is
      // reported, e.g. a row lacking page_num and title fails on page_num.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.page_num;
      TextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewInReaderSearchResultBinding((ConstraintLayout) rootView, content, pageNum,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
