/*
 * Binds the card_content_paragraph layout, pairing a ParagraphView for the text with an ImageView
 * used as an expand handle. bind resolves content_text and then expand_handle, and throws with the
 * name of whichever is missing first, so callers get either both views or an exception.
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
import com.talderex.book.reader.view.ParagraphView;

public final class CardContentParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParagraphView contentText;

  @NonNull
  public final ImageView expandHandle;

  private CardContentParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull ParagraphView contentText, @NonNull ImageView expandHandle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.expandHandle = expandHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads end in bind. A layout edit that drops or renames either id therefore
    // surfaces as a NullPointerException at inflate time, not later when the view is used.
    View root = inflater.inflate(R.layout.card_content_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ParagraphView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
      if (contentText == null) {
        id = R.id.content_text;
        break missingId;
      }

      ImageView expandHandle = ViewBindings.findChildViewById(rootView, R.id.expand_handle);
      if (expandHandle == null) {
        id = R.id.expand_handle;
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; if the root tag changes to
      // another type, this line throws ClassCastException.
      return new CardContentParagraphBinding((LinearLayout) rootView, contentText, expandHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
