/*
 * Wraps a layout whose root is itself a SpeechActionView and exposes no child views. inflate
 * builds the layout and hands its root to bind, which only checks it for null and casts it, so
 * callers reach the view through getRoot.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.actionview.SpeechActionView;

public final class ViewActionSpeechTopBinding implements ViewBinding {
  @NonNull
  private final SpeechActionView rootView;

  private ViewActionSpeechTopBinding(@NonNull SpeechActionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SpeechActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionSpeechTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionSpeechTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request, so bind sees the layout
    // root whether or not a parent was given.
    View root = inflater.inflate(R.layout.view_action_speech_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionSpeechTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view of any other type fails with ClassCastException; nothing else is looked up.
    return new ViewActionSpeechTopBinding((SpeechActionView) rootView);
  }
}
