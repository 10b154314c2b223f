/*
 * View-binding holder for view_read_button_profile, whose root is a RoundedLinearLayout containing
 * a main button text and a sub text. inflate builds the layout unattached, optionally adds it to a
 * parent, and then calls bind, which checks that both texts exist. The root is exposed both
 * through getRoot and through the public root field, and both refer to the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewReadButtonProfileBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView buttonSubText;

  @NonNull
  public final TextView buttonText;

  /**
   * The same object as rootView, also made public under the name root.
   */
  @NonNull
  public final RoundedLinearLayout root;

  private ViewReadButtonProfileBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView buttonSubText, @NonNull TextView buttonText,
      @NonNull RoundedLinearLayout root) {
    this.rootView = rootView;
    this.buttonSubText = buttonSubText;
    this.buttonText = buttonText;
    this.root = root;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadButtonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root element's layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadButtonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still applies its LayoutParams, and the view is then added
    // by hand; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_read_button_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadButtonProfileBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing
    int id;
    // id is updated before each lookup so that the exception below reports the view that was
    // missing.
    missingId: {
      id = R.id.button_sub_text;
      TextView buttonSubText = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubText == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RoundedLinearLayout, for example
      // a view taken from another layout.
      RoundedLinearLayout root = (RoundedLinearLayout) rootView;

      return new ViewReadButtonProfileBinding((RoundedLinearLayout) rootView, buttonSubText,
          buttonText, root);
    }
    // The numeric id becomes its resource name, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
