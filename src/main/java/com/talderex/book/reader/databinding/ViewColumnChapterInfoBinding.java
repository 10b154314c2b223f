/*
 * Binds the brief and publish date text views of the column chapter info layout. That layout has
 * no root of its own and is inflated straight into a caller's parent. inflate attaches the
 * layout's children to parent and then binds parent itself, so getRoot returns that container.
 * bind throws a NullPointerException naming the first text view it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewColumnChapterInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView columnChapterBrief;

  @NonNull
  public final TextView columnChapterPublishDate;

  private ViewColumnChapterInfoBinding(@NonNull View rootView,
      @NonNull TextView columnChapterBrief, @NonNull TextView columnChapterPublishDate) {
    this.rootView = rootView;
    this.columnChapterBrief = columnChapterBrief;
    this.columnChapterPublishDate = columnChapterPublishDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnChapterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's children must be attached to an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches to that root. Its return value is not
    // needed, since parent is what gets bound.
    inflater.inflate(R.layout.view_column_chapter_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewColumnChapterInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run brief, then publish date. The first null reports its id, and the remaining
    // lookup is skipped.
    missingId: {
      id = R.id.column_chapter_brief;
      TextView columnChapterBrief = ViewBindings.findChildViewById(rootView, id);
      if (columnChapterBrief == null) {
        break missingId;
      }

      id = R.id.column_chapter_publish_date;
      TextView columnChapterPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (columnChapterPublishDate == null) {
        break missingId;
      }

      // No cast is applied to rootView because the root is typed only as View here, so any
      // container works.
      return new ViewColumnChapterInfoBinding(rootView, columnChapterBrief,
          columnChapterPublishDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
