/*
 * Wraps the reader's guide hint layout in a typed holder. The root is a ReaderRoundedLinearLayout
 * holding a divider, an image, a title, and an acknowledge view of the app's own TextView type.
 * inflate builds the layout, optionally adds it to a parent, and then calls bind, which locates
 * each required child by id. A missing child aborts binding with an exception naming that id's
 * resource. The root doubles as the container.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderRoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewGuideHintReaderBinding implements ViewBinding {
  @NonNull
  private final ReaderRoundedLinearLayout rootView;

  @NonNull
  public final ReaderRoundedLinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView guideIKnow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ViewGuideHintReaderBinding(@NonNull ReaderRoundedLinearLayout rootView,
      @NonNull ReaderRoundedLinearLayout container, @NonNull View divider,
      @NonNull TextView guideIKnow, @NonNull ImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.guideIKnow = guideIKnow;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ReaderRoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHintReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHintReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added to parent only when attachToParent is true.
    // In that case a null parent throws.
    View root = inflater.inflate(R.layout.view_guide_hint_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen inside bind, so a missing child surfaces from inflate as well.
    return bind(root);
  }

  @NonNull
  public static ViewGuideHintReaderBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order (divider, guide_i_know, image, title). The first one not found
    // breaks out with id still holding it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_i_know;
      // The result is assigned to the app's TextView type, so a view of another class under this
      // id throws ClassCastException.
      TextView guideIKnow = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ReaderRoundedLinearLayout, because it is cast for both the root field
      // and the container field.
      ReaderRoundedLinearLayout container = (ReaderRoundedLinearLayout) rootView;

      return new ViewGuideHintReaderBinding((ReaderRoundedLinearLayout) rootView, container,
          divider, guideIKnow, image, title);
    }
    // getResourceName turns the failing integer id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
