/*
 * Holds typed references to the views of one record row: cover, title, author, chapter count,
 * price, a checkbox, an add-to-shelf button and a divider. inflate builds the tree from the layout
 * and optionally adds it to a parent, then calls bind. bind finds each of the eight children by id
 * and builds the holder only when all are present. Otherwise it throws naming the first missing
 * id. getRoot returns the ConstraintLayout the tree was built from.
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

public final class ViewGeneralRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToShelfImageButton addToShelf;

  @NonNull
  public final TextView author;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final TextView chapterCount;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Declared as a plain View, so the divider's layout element can be any view type without
   * changing this class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ViewGeneralRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToShelfImageButton addToShelf, @NonNull TextView author,
      @NonNull CheckBox cbRecord, @NonNull TextView chapterCount, @NonNull WorksCoverView cover,
      @NonNull View divider, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToShelf = addToShelf;
    this.author = author;
    this.cbRecord = cbRecord;
    this.chapterCount = chapterCount;
    this.cover = cover;
    this.divider = divider;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params. The manual addView that
    // follows attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_general_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order add_to_shelf, author, cb_record, chapter_count, cover, divider,
    // price, title. With several views missing, only the first in that order is reported.
    missingId: {
      id = R.id.add_to_shelf;
      AddToShelfImageButton addToShelf = ViewBindings.findChildViewById(rootView, id);
      if (addToShelf == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cb_record;
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.chapter_count;
      TextView chapterCount = ViewBindings.findChildViewById(rootView, id);
      if (chapterCount == null) {
        break missingId;
      }

      id = R.id.cover;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which is what drives each break below.
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView is only reached after all eight lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id
      // message.
      return new ViewGeneralRecordItemBinding((ConstraintLayout) rootView, addToShelf, author,
          cbRecord, chapterCount, cover, divider, price, title);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
