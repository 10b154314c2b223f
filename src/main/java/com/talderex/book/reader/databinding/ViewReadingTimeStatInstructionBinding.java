/*
 * Holds the views of view_reading_time_stat_instruction: a ConstraintLayout root and one
 * ParagraphView. inflate always goes through bind, which checks that the ParagraphView is present
 * and, if it is not, throws with its id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public final class ViewReadingTimeStatInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ParagraphView readingTimeInstruction;

  private ViewReadingTimeStatInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParagraphView readingTimeInstruction) {
    this.rootView = rootView;
    this.readingTimeInstruction = readingTimeInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadingTimeStatInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingTimeStatInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reading_time_stat_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadingTimeStatInstructionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.reading_time_instruction;
      // reading_time_instruction is the only child this holder requires or references; it must be
      // a ParagraphView, or the assignment throws ClassCastException.
      ParagraphView readingTimeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeInstruction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewReadingTimeStatInstructionBinding((ConstraintLayout) rootView,
          readingTimeInstruction);
    }
    // Converts the id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
