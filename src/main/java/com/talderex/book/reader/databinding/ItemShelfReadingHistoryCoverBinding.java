/*
 * Holds the views of one reading-history cover item: its root ConstraintLayout, a check box, a
 * cover view, and two text views for the title and reading time. The inflate overloads inflate the
 * item layout and forward its root to bind, which resolves the four children in a fixed order and
 * builds the holder. The fields are final and set once, so a holder stays tied to the view tree it
 * was bound from.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ItemShelfReadingHistoryCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReadingHistory;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView readingTime;

  @NonNull
  public final TextView title;

  private ItemShelfReadingHistoryCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbReadingHistory, @NonNull WorksCoverView cover,
      @NonNull TextView readingTime, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static ItemShelfReadingHistoryCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfReadingHistoryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding to it happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shelf_reading_history_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfReadingHistoryCoverBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order check box, cover, reading time, title. The first null breaks out
    // with id naming that view, so when several views are missing only the earliest is reported.
    missingId: {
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

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShelfReadingHistoryCoverBinding((ConstraintLayout) rootView, cbReadingHistory,
          cover, readingTime, title);
    }
    // getResourceName turns the integer id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
