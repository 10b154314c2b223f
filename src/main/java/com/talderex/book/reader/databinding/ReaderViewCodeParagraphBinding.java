/*
 * Binds the reader_view_code_paragraph layout, whose root must be a CodeParagraphView and which
 * exposes no child views. The inflate overloads create the root, attaching it to parent only on
 * request, and bind simply checks and casts it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.reader.CodeParagraphView;

public final class ReaderViewCodeParagraphBinding implements ViewBinding {
  @NonNull
  private final CodeParagraphView rootView;

  private ReaderViewCodeParagraphBinding(@NonNull CodeParagraphView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CodeParagraphView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderViewCodeParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewCodeParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_view_code_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderViewCodeParagraphBinding bind(@NonNull View rootView) {
    // There is no lookup that would dereference rootView, so this check is the only thing stopping
    // a null root from being wrapped silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the sole validation of the layout: any root other than CodeParagraphView throws
    // ClassCastException here.
    return new ReaderViewCodeParagraphBinding((CodeParagraphView) rootView);
  }
}
