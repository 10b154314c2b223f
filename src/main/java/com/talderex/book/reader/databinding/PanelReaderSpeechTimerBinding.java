/*
 * Wraps the speech timer panel layout so callers get its root and close view as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere; bind checks the one required child and then builds the instance.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class PanelReaderSpeechTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentContainer;

  private PanelReaderSpeechTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.close = close;
    this.contentContainer = contentContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelReaderSpeechTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelReaderSpeechTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // without adding the view; the next lines attach it only when asked.
    View root = inflater.inflate(R.layout.panel_reader_speech_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelReaderSpeechTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A missing view breaks out of this block, skipping the return and reaching the throw below
    // with id still set to that view.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // contentContainer is the root itself, so both fields refer to one LinearLayout; a root of
      // another type fails here with ClassCastException.
      return new PanelReaderSpeechTimerBinding((LinearLayout) rootView, close, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
