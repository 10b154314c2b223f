/*
 * Binds the profile button layout: a main text, a sub text and the ConstraintLayout root. inflate
 * builds the tree and hands it to bind. bind looks up the two text views and throws a
 * NullPointerException with the resource name of the first missing one; otherwise it returns an
 * instance with every field set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewButtonProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSubText;

  @NonNull
  public final TextView buttonText;

  /**
   * The layout root again, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ViewButtonProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSubText, @NonNull TextView buttonText,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.buttonSubText = buttonSubText;
    this.buttonText = buttonText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, addView adds it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_button_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // button_sub_text is checked before button_text, so when both are missing the message names
      // button_sub_text.
      TextView buttonSubText = ViewBindings.findChildViewById(rootView, R.id.button_sub_text);
      if (buttonSubText == null) {
        id = R.id.button_sub_text;
        break missingId;
      }
      TextView buttonText = ViewBindings.findChildViewById(rootView, R.id.button_text);
      if (buttonText == null) {
        id = R.id.button_text;
        break missingId;
      }
      // The cast runs only after both lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ViewButtonProfileBinding((ConstraintLayout) rootView, buttonSubText, buttonText,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
