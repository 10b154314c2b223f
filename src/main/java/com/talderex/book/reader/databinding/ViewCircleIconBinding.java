/*
 * Binds a single ImageView inside a CircleFrameLayout root. inflate builds the view detached and
 * adds it to parent when asked. bind then finds the image by id and wraps it, or throws naming the
 * missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CircleFrameLayout;

public final class ViewCircleIconBinding implements ViewBinding {
  @NonNull
  private final CircleFrameLayout rootView;

  @NonNull
  public final ImageView image;

  private ViewCircleIconBinding(@NonNull CircleFrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CircleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_circle_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on failure, not before the lookup. The error path still sees
      // R.id.image because the break follows that assignment, and the success path never reads id.
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // The cast requires the root to be a CircleFrameLayout; another view type throws
      // ClassCastException.
      return new ViewCircleIconBinding((CircleFrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
