/*
 * Binds the signed-name layout. inflate builds it from the layout resource and can add it to a
 * parent. bind finds the image and the adaptive text view by id, throwing with the resource name
 * of the first one missing. The root view must be a ConstraintLayout, because bind casts it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AccurateAdaptiveTextView;

public final class ViewWorksSignedNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AccurateAdaptiveTextView signedName;

  private ViewWorksSignedNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AccurateAdaptiveTextView signedName) {
    this.rootView = rootView;
    this.image = image;
    this.signedName = signedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksSignedNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksSignedNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is added by hand when
    // requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_works_signed_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksSignedNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at the missing view for the message
    // below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.signed_name;
      AccurateAdaptiveTextView signedName = ViewBindings.findChildViewById(rootView, id);
      if (signedName == null) {
        break missingId;
      }

      return new ViewWorksSignedNameBinding((ConstraintLayout) rootView, image, signedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
