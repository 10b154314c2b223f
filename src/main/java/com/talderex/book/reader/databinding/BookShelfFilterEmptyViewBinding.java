/*
 * Binds the book_shelf_filter_empty_view layout, a FrameLayout that holds one required hint text
 * in the app's own TextView widget. The inflate overloads inflate without attaching, optionally
 * add the view to parent, and delegate to bind. bind exposes the root both via getRoot and as
 * bookShelfFilterEmptyView, then finds the hint by ID or throws an exception naming the missing
 * resource.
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
import com.talderex.book.reader.widget.TextView;

public final class BookShelfFilterEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bookShelfFilterEmptyView;

  @NonNull
  public final TextView hintText;

  private BookShelfFilterEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bookShelfFilterEmptyView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.bookShelfFilterEmptyView = bookShelfFilterEmptyView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfFilterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfFilterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent, if one is given, without being attached. The
    // explicit addView below handles attachment, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_shelf_filter_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfFilterEmptyViewBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up. A root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout bookShelfFilterEmptyView = (FrameLayout) rootView;

    // The type is the app's own TextView widget, not the platform one, so the view in the layout
    // must be of that type or a subclass of it.
    int id = R.id.hint_text;
    TextView hintText = ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BookShelfFilterEmptyViewBinding((FrameLayout) rootView, bookShelfFilterEmptyView,
        hintText);
  }
}
