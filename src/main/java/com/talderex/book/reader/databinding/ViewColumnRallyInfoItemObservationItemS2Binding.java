/*
 * Binds the s2 variant of the observation item layout, whose root is a single ImageView. There are
 * no child views to find, so bind only checks the root and casts it. Both inflate overloads
 * produce an unattached view, add it to the parent if asked, and pass it to bind.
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

public final class ViewColumnRallyInfoItemObservationItemS2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewColumnRallyInfoItemObservationItemS2Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationItemS2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationItemS2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the ImageView root comes back rather than the parent.
    View root = inflater.inflate(R.layout.view_column_rally_info_item_observation_item_s2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationItemS2Binding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so null is rejected here with an exception naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an ImageView throws ClassCastException at this cast.
    return new ViewColumnRallyInfoItemObservationItemS2Binding((ImageView) rootView);
  }
}
