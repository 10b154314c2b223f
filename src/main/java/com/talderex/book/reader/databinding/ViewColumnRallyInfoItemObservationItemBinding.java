/*
 * Binds a layout whose root is a single ImageView, so the binding holds only that view and bind
 * has no child lookups to do. inflate creates the view unattached, adds it to the parent if asked,
 * and passes it to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewColumnRallyInfoItemObservationItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewColumnRallyInfoItemObservationItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ImageView itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_column_rally_info_item_observation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationItemBinding bind(@NonNull View rootView) {
    // Rejects null, which the cast alone would let through, with an exception naming rootView; a
    // root that is not an ImageView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewColumnRallyInfoItemObservationItemBinding((ImageView) rootView);
  }
}
