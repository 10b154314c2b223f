/*
 * Wraps the view_note_selection_info layout, whose root is a FlexibleScrollView, and holds typed
 * references to a rounded frame and a text view inside it. inflate builds the layout and passes
 * the root to bind. bind looks up the two children by id and throws with the name of the first one
 * it cannot find.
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
import com.talderex.book.reader.view.FlexibleScrollView;
import com.talderex.book.reader.view.RoundedFrameLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewNoteSelectionInfoBinding implements ViewBinding {
  @NonNull
  private final FlexibleScrollView rootView;

  @NonNull
  public final RoundedFrameLayout imageIllus;

  /**
   * This is the same object as rootView, because bind fills it with the root rather than a
   * looked-up child.
   */
  @NonNull
  public final FlexibleScrollView scrollView;

  @NonNull
  public final TextView selection;

  private ViewNoteSelectionInfoBinding(@NonNull FlexibleScrollView rootView,
      @NonNull RoundedFrameLayout imageIllus, @NonNull FlexibleScrollView scrollView,
      @NonNull TextView selection) {
    this.rootView = rootView;
    this.imageIllus = imageIllus;
    this.scrollView = scrollView;
    this.selection = selection;
  }

  @Override
  @NonNull
  public FlexibleScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteSelectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteSelectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_note_selection_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteSelectionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_illus;
      RoundedFrameLayout imageIllus = ViewBindings.findChildViewById(rootView, id);
      if (imageIllus == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so there is no id lookup and it can never be
      // reported missing.
      FlexibleScrollView scrollView = (FlexibleScrollView) rootView;

      id = R.id.selection;
      TextView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new ViewNoteSelectionInfoBinding((FlexibleScrollView) rootView, imageIllus,
          scrollView, selection);
    }
    // Reached only through break, with id holding image_illus or selection, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
