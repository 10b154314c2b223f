/*
 * Binds the view_float_player layout: a ConstraintLayout root that doubles as the bg field, plus a
 * close button, a cover and a progress bar found by id. inflate creates the layout detached,
 * optionally adds it to a parent, then hands it to bind. bind builds the binding only when every
 * looked-up child exists.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class ViewFloatPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final ProgressBar seekBar;

  private ViewFloatPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ImageView close, @NonNull WorksCoverView cover,
      @NonNull ProgressBar seekBar) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.cover = cover;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_float_player, parent, false);
    // The view is added by hand after a detached inflate. If attachToParent is true and parent is
    // null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg needs no lookup because it is the root. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // Children are checked in the order close, cover, seek_bar. id keeps the last one tried, so
      // the first absent one is named in the exception.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ViewFloatPlayerBinding((ConstraintLayout) rootView, bg, close, cover, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
