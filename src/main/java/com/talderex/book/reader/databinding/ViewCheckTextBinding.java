/*
 * Binds a row made of a CheckBox and the app's TextView inside a LinearLayout root. inflate
 * creates the row detached and adds it to parent only when attachToParent is true. bind looks up
 * check_text, then text. It either builds the binding or throws a NullPointerException naming
 * whichever id came back null first.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewCheckTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkText;

  /**
   * This field's type is the app's own TextView from the widget package, not the platform class.
   */
  @NonNull
  public final TextView text;

  private ViewCheckTextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkText = checkText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps parent's layout params while leaving attachment to the addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_check_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckTextBinding bind(@NonNull View rootView) {
    int id;
    // If check_text is missing, text is never looked up and the message names check_text. If only
    // text is missing, id has already moved on to R.id.text.
    missingId: {
      id = R.id.check_text;
      CheckBox checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ViewCheckTextBinding((LinearLayout) rootView, checkText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
