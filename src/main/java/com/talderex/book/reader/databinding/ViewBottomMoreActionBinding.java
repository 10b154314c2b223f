/*
 * Holds typed references to the arrow and text views of the bottom more-action row, so callers can
 * reach them without repeated id lookups. inflate creates the tree and always ends in bind. bind
 * resolves both children in order and throws, naming the id, at the first one that is absent, so a
 * returned object never has a null field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewBottomMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final TextView text;

  private ViewBottomMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightArrow, @NonNull TextView text) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, addView adds the
    // root below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMoreActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both ids are absent the error names right_arrow, not
      // text.
      TextView rightArrow = ViewBindings.findChildViewById(rootView, R.id.right_arrow);
      if (rightArrow == null) {
        id = R.id.right_arrow;
        break missingId;
      }
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      return new ViewBottomMoreActionBinding((LinearLayout) rootView, rightArrow, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
