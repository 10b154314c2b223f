/*
 * Holds typed references to the views of the item_reading_history layout: a LinearLayout root with
 * a shelf button, a check box, a cover, a count text and two text views. Both inflate overloads
 * end in bind. bind looks up each required child by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AddToShelfButton;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.CountTextView;
import com.talderex.book.reader.widget.TextView;

public final class ItemReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddToShelfButton addToShelf;

  @NonNull
  public final CheckBox cbReadingHistory;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final CountTextView limitTime;

  @NonNull
  public final TextView readingTime;

  @NonNull
  public final TextView title;

  private ItemReadingHistoryBinding(@NonNull LinearLayout rootView, @NonNull AddToShelfButton addToShelf, @NonNull CheckBox cbReadingHistory, @NonNull WorksCoverView cover, @NonNull CountTextView limitTime, @NonNull TextView readingTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToShelf = addToShelf;
    this.cbReadingHistory = cbReadingHistory;
    this.cover = cover;
    this.limitTime = limitTime;
    this.readingTime = readingTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the item's
    // own root rather than the parent. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was missing.
    missingId: {
      id = R.id.add_to_shelf;
      // findChildViewById searches the descendants of rootView, and any one returning null ends
      // the block.
      AddToShelfButton addToShelf = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.limit_time;
      CountTextView limitTime = ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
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

      // The root is cast to LinearLayout; a root of any other type throws a ClassCastException
      // here.
      return new ItemReadingHistoryBinding((LinearLayout) rootView, addToShelf, cbReadingHistory, cover, limitTime, readingTime, title);
    }
    // Example: if the cover view is absent, id still holds R.id.cover, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
