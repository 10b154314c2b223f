/*
 * Holds typed references to the newbie interest header, a ConstraintLayout with a header image and
 * a hint text. Inflating goes through the three-argument overload, which always calls bind. bind
 * looks each child up by id and either returns the holder or throws a NullPointerException naming
 * the first missing child.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewNewbieInterestHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newbieHeader;

  @NonNull
  public final TextView newbieHint;

  private ViewNewbieInterestHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newbieHeader, @NonNull TextView newbieHint) {
    this.rootView = rootView;
    this.newbieHeader = newbieHeader;
    this.newbieHint = newbieHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewbieInterestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewbieInterestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.view_newbie_interest_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewbieInterestHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The header image is resolved first, so if both children are missing the message names
      // newbie_header.
      id = R.id.newbie_header;
      ImageView newbieHeader = ViewBindings.findChildViewById(rootView, id);
      if (newbieHeader == null) {
        break missingId;
      }

      id = R.id.newbie_hint;
      TextView newbieHint = ViewBindings.findChildViewById(rootView, id);
      if (newbieHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ViewNewbieInterestHeaderBinding((ConstraintLayout) rootView, newbieHeader,
          newbieHint);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
