/*
 * Wraps the reader's vertical divider layout. inflate builds the view tree from the layout
 * resource and then calls bind, which looks up the one required child and returns a holder for it
 * and the FrameLayout root. Both inflate overloads end in bind, so a layout without the divider
 * fails the same way whichever entry point is used.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * Instances are only created through bind, which checks every required child first.
 */
public final class ViewVerticalDividerInReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  private ViewVerticalDividerInReaderBinding(@NonNull FrameLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalDividerInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalDividerInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, with parent used only for layout parameters. Attaching
    // is done by hand afterwards, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vertical_divider_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalDividerInReaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block leaves the id that was not found in id, and the code
    // after the block turns that id into a resource name for the error message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new ViewVerticalDividerInReaderBinding((FrameLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends in this exception, never in a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
