/*
 * Binds the card_content_text layout, exposing its root LinearLayout and one required TextView.
 * The layout has a single view, so bind uses a plain null check instead of a labeled block.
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

public final class CardContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  private CardContentTextBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is the view bind
    // expects to receive.
    View root = inflater.inflate(R.layout.card_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentTextBinding bind(@NonNull View rootView) {
    // The paragraph binding uses the same content_text id, but here the id must resolve to a
    // TextView. The generic lookup casts to the declared type, so a widget of a mismatched type
    // fails with ClassCastException.
    TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
    if (contentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardContentTextBinding((LinearLayout) rootView, contentText);
  }
}
