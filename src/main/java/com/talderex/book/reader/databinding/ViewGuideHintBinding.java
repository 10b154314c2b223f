/*
 * Wraps the guide hint layout, a LinearLayout root holding a divider, an image, a title, and an
 * acknowledge text view, in a typed holder. inflate builds the layout, optionally adds it to a
 * parent, and then calls bind. bind looks up each required child by id and fails with the id's
 * resource name if any child is absent. The root itself serves as the container.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewGuideHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView guideIKnow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ViewGuideHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull AppCompatTextView guideIKnow, @NonNull ImageView image,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.guideIKnow = guideIKnow;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added by hand only when asked. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_guide_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id pointing at the first
    // child that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_i_know;
      AppCompatTextView guideIKnow = ViewBindings.findChildViewById(rootView, id);
      if (guideIKnow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for both the root field and the container field, so a
      // root of any other type throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewGuideHintBinding((LinearLayout) rootView, container, divider, guideIKnow,
          image, title);
    }
    // If, for example, the image is missing, the message names the image's resource instead of a
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
