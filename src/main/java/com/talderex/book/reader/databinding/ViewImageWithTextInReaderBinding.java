/*
 * Binds the in-reader LinearLayout row that holds an image and a text view, keeping those children
 * in final fields. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up the image, then the text, and throws on the first one it cannot find, so a returned
 * binding has every field set.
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

public final class ViewImageWithTextInReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind casts rootView to LinearLayout, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ViewImageWithTextInReaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageWithTextInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageWithTextInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_image_with_text_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageWithTextInReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentContainer = (LinearLayout) rootView;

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

      return new ViewImageWithTextInReaderBinding((LinearLayout) rootView, contentContainer, image,
          text);
    }
    // Only a break reaches this line, and id then holds the failed ID, e.g. R.id.text when the
    // image exists but the text does not; getResourceName turns it into the package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
