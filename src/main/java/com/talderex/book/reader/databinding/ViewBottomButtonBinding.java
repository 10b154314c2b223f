/*
 * Binds view_bottom_button, a FrameLayout root with one TextView, buttonContent. inflate creates
 * the tree, optionally adds it to a parent, and passes it to bind, which resolves the single child
 * by id and builds the binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewBottomButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonContent;

  private ViewBottomButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonContent) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards, so the return value stays the
    // new FrameLayout. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button_content;
      TextView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a FrameLayout. Any other root type throws
      // ClassCastException here even when the child was found.
      return new ViewBottomButtonBinding((FrameLayout) rootView, buttonContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
