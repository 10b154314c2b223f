/*
 * Binds the reader_view_rich_text_paragraph layout, whose root must be the project's
 * ParagraphView. bind needs no ID lookups: it rejects a null root, then exposes the same view both
 * through getRoot() and as contentParagraph.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public final class ReaderViewRichTextParagraphBinding implements ViewBinding {
  @NonNull
  private final ParagraphView rootView;

  @NonNull
  public final ParagraphView contentParagraph;

  private ReaderViewRichTextParagraphBinding(@NonNull ParagraphView rootView,
      @NonNull ParagraphView contentParagraph) {
    this.rootView = rootView;
    this.contentParagraph = contentParagraph;
  }

  @Override
  @NonNull
  public ParagraphView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderViewRichTextParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewRichTextParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_view_rich_text_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderViewRichTextParagraphBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check turns a null argument into an immediate
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentParagraph and the root are the same object, so changes made through either field
    // affect the one view.
    ParagraphView contentParagraph = (ParagraphView) rootView;

    return new ReaderViewRichTextParagraphBinding((ParagraphView) rootView, contentParagraph);
  }
}
