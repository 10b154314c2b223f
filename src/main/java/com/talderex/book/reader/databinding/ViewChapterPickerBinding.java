/*
 * Holds direct references to the views of the chapter-picker layout so callers can reach them
 * without repeated lookups. Both inflate overloads pass the new view to bind. bind looks up the
 * picker child by id and reuses the root frame itself as timePickerLayout, so getRoot and
 * timePickerLayout return the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewChapterPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPicker chapterPicker;

  @NonNull
  public final FrameLayout timePickerLayout;

  private ViewChapterPickerBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker chapterPicker, @NonNull FrameLayout timePickerLayout) {
    this.rootView = rootView;
    this.chapterPicker = chapterPicker;
    this.timePickerLayout = timePickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, because inflating with attachment
    // would return the parent instead of the new root that bind needs; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_chapter_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, which
    // reports the missing id by its resource name instead of building a binding with a null view.
    missingId: {
      id = R.id.chapter_picker;
      NumberPicker chapterPicker = ViewBindings.findChildViewById(rootView, id);
      if (chapterPicker == null) {
        break missingId;
      }

      // No separate child is looked up here: the root itself serves as this field, and both casts
      // throw ClassCastException if the root is not a FrameLayout.
      FrameLayout timePickerLayout = (FrameLayout) rootView;

      return new ViewChapterPickerBinding((FrameLayout) rootView, chapterPicker,
          timePickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
