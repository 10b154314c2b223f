/*
 * Binds a layout whose root is a SimpleExpandTextView and exposes that same view both as the root
 * and as the rallyObservationItem field. inflate produces the view unattached, adds it to the
 * parent if asked, and passes it to bind, which rejects null and casts the root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SimpleExpandTextView;

public final class ViewColumnRallyInfoItemReviewBinding implements ViewBinding {
  @NonNull
  private final SimpleExpandTextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes one view for both.
   */
  @NonNull
  public final SimpleExpandTextView rallyObservationItem;

  private ViewColumnRallyInfoItemReviewBinding(@NonNull SimpleExpandTextView rootView,
      @NonNull SimpleExpandTextView rallyObservationItem) {
    this.rootView = rootView;
    this.rallyObservationItem = rallyObservationItem;
  }

  @NonNull
  @Override
  public SimpleExpandTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnRallyInfoItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnRallyInfoItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_column_rally_info_item_review, parent, false);
    // attachToParent true needs a non-null parent; the parent is not checked before this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnRallyInfoItemReviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleExpandTextView view = (SimpleExpandTextView) rootView;
    // The root doubles as the named view, so one instance fills both constructor arguments; a root
    // of any other type fails the cast above.
    return new ViewColumnRallyInfoItemReviewBinding(view, view);
  }
}
