/*
 * Wraps the note author layout, whose root is a single ParagraphView. rootView and noteAuthor
 * refer to the same object, so bind only checks for null and casts.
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

public final class ViewNoteAuthorBinding implements ViewBinding {
  @NonNull
  private final ParagraphView rootView;

  @NonNull
  public final ParagraphView noteAuthor;

  private ViewNoteAuthorBinding(@NonNull ParagraphView rootView, @NonNull ParagraphView noteAuthor) {
    this.rootView = rootView;
    this.noteAuthor = noteAuthor;
  }

  @Override
  @NonNull
  public ParagraphView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below rather than by the inflater, and only when
    // attachToParent is true and the parent is non-null.
    View root = inflater.inflate(R.layout.view_note_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteAuthorBinding bind(@NonNull View rootView) {
    // This check gives a null root a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    ParagraphView noteAuthor = (ParagraphView) rootView;

    return new ViewNoteAuthorBinding((ParagraphView) rootView, noteAuthor);
  }
}
