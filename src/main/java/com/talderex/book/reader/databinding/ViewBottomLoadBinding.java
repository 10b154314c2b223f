/*
 * Wraps one inflated bottom-load layout and hands out typed references to its placeholder view,
 * hint text and loading animation view. Callers get an instance from inflate, which builds the
 * view tree and then calls bind, or from bind directly on a tree they already have. bind looks up
 * each child once and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id, so a returned object has no null field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.loading.LoadingLottieView;
import com.talderex.book.reader.widget.TextView;

public final class ViewBottomLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyPlaceHolder;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LoadingLottieView progressBar;

  private ViewBottomLoadBinding(@NonNull LinearLayout rootView, @NonNull View emptyPlaceHolder,
      @NonNull TextView hint, @NonNull LoadingLottieView progressBar) {
    this.rootView = rootView;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.hint = hint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      View emptyPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.empty_place_holder);
      if (emptyPlaceHolder == null) {
        id = R.id.empty_place_holder;
        break missingId;
      }
      TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        id = R.id.hint;
        break missingId;
      }
      LoadingLottieView progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all three lookups have succeeded.
      return new ViewBottomLoadBinding((LinearLayout) rootView, emptyPlaceHolder, hint,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
