/*
 * Binds the source-text card layout, a LinearLayout root with a single required TextView. bind
 * looks it up and throws if it is absent, so the field is never null once a binding exists.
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

public final class CardSourceTextWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sourceName;

  private CardSourceTextWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSourceTextWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSourceTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the card itself; attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_source_text_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSourceTextWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.source_name;
      // With only one lookup, any failure here reports source_name in the message below.
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardSourceTextWidgetBinding((LinearLayout) rootView, sourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
