/*
 * Binds the book_shelf_empty_view layout, a LinearLayout that holds a required Button,
 * shelfEmptyJump. inflate creates the view without attaching it, optionally adds it to parent, and
 * calls bind. bind exposes the root both through getRoot and as bookShelfEmptyView, then finds the
 * button by ID or throws an exception naming its resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class BookShelfEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookShelfEmptyView;

  @NonNull
  public final Button shelfEmptyJump;

  private BookShelfEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookShelfEmptyView, @NonNull Button shelfEmptyJump) {
    this.rootView = rootView;
    this.bookShelfEmptyView = bookShelfEmptyView;
    this.shelfEmptyJump = shelfEmptyJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the root keeps the parent's layout params without being added
    // twice. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_shelf_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfEmptyViewBinding bind(@NonNull View rootView) {
    // The root is this view, so it is cast rather than searched for. A root that is not a
    // LinearLayout throws ClassCastException before the button is checked.
    LinearLayout bookShelfEmptyView = (LinearLayout) rootView;

    // Only one child is required, so a plain if replaces the labelled-block pattern used for
    // multiple lookups.
    int id = R.id.shelf_empty_jump;
    Button shelfEmptyJump = ViewBindings.findChildViewById(rootView, id);
    if (shelfEmptyJump == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BookShelfEmptyViewBinding((LinearLayout) rootView, bookShelfEmptyView,
        shelfEmptyJump);
  }
}
