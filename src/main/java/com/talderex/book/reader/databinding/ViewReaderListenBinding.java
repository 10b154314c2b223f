/*
 * Binds the listen control layout: a RoundedConstraintLayout root with an icon, a rounded label, a
 * text and a nested RoundedConstraintLayout used as the content container. inflate creates the
 * root and defers to bind. bind either finds every child and returns the binding or throws naming
 * the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewReaderListenBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundedLinearLayout label;

  /**
   * Although it has the same type as the root, bind finds it among the root's children by the
   * root_content_container id.
   */
  @NonNull
  public final RoundedConstraintLayout rootContentContainer;

  @NonNull
  public final TextView text;

  private ViewReaderListenBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RoundedLinearLayout label,
      @NonNull RoundedConstraintLayout rootContentContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.rootContentContainer = rootContentContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reader_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderListenBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, label, content container, text. Since id is updated before each
    // search, the exception reports the first of these that is absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      RoundedLinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.root_content_container;
      RoundedConstraintLayout rootContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContentContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RoundedConstraintLayout; a different root type throws
      // ClassCastException even after all children were found.
      return new ViewReaderListenBinding((RoundedConstraintLayout) rootView, icon, label,
          rootContentContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
