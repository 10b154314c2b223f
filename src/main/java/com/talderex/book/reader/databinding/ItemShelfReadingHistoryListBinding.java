/*
 * Holds the views of one reading-history list item: the root ConstraintLayout, an add-to-shelf
 * button, a check box, a cover view, and title and reading-time text views. It has the same views
 * as the cover-item holder plus the add-to-shelf button. Both inflate overloads inflate the list
 * layout and pass its root to bind. bind resolves all five children before building the holder, so
 * a holder never exists with a missing view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AddToShelfImageButton;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ItemShelfReadingHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToShelfImageButton addToShelf;

  @NonNull
  public final CheckBox cbReadingHistory;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView readingTime;

  @NonNull
  public final TextView title;

  private ItemShelfReadingHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToShelfImageButton addToShelf, @NonNull CheckBox cbReadingHistory,
      @NonNull WorksCoverView cover, @NonNull TextView readingTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToShelf = addToShelf;
    this.cbReadingHistory = cbReadingHistory;
    this.cover = cover;
    this.readingTime = readingTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfReadingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfReadingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the next step attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shelf_reading_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfReadingHistoryListBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Five lookups run in field order, starting with the add-to-shelf button. Any null breaks out
    // with id left at that view, so for a layout missing both cover and title, the message names
    // cover.
    missingId: {
      id = R.id.add_to_shelf;
      AddToShelfImageButton addToShelf = ViewBindings.findChildViewById(rootView, id);
      if (addToShelf == null) {
        break missingId;
      }

      id = R.id.cb_reading_history;
      CheckBox cbReadingHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbReadingHistory == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.reading_time;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when every lookup found its view. A root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ItemShelfReadingHistoryListBinding((ConstraintLayout) rootView, addToShelf,
          cbReadingHistory, cover, readingTime, title);
    }
    // getResourceName turns the failed integer id into its package:type/name form so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
