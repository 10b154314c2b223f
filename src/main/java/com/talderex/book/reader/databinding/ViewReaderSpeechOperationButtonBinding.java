/*
 * Binds the speech operation button layout to typed fields for its LinearLayout root, image and
 * text. The inflate overloads feed into bind, which requires both children and otherwise throws
 * NullPointerException naming the absent one. contentContainer needs no lookup because it is the
 * root view itself.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewReaderSpeechOperationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ViewReaderSpeechOperationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.image = image;
    this.text = text;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderSpeechOperationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderSpeechOperationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the inflater only derives layout params from parent; the
    // view is attached on the next lines when requested.
    View root = inflater.inflate(R.layout.view_reader_speech_operation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderSpeechOperationButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The container is the root, so it cannot be reported as a missing id; a root that is not a
      // LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout contentContainer = (LinearLayout) rootView;

      // image is checked before text, so when both are absent the message names only image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewReaderSpeechOperationButtonBinding((LinearLayout) rootView, contentContainer,
          image, text);
    }
    // Reached only through a break, when id holds the identifier of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
