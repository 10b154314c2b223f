/*
 * Holds references to the views of the frag_note_edit_dialog layout. Its root is a
 * RoundedConstraintLayout that contains a coordinator container, an edit field, an indicator, a
 * scrolling input container, a search container and a top view. inflate creates the hierarchy and
 * passes it to bind, which resolves each of the six children by id in a fixed order and fails on
 * the first one that is absent. getRoot returns the root as cast in bind, so callers get the
 * rounded layout type without casting.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class FragNoteEditDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout commentTopContainer;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RoundedLinearLayout indicator;

  @NonNull
  public final NestedScrollView inputContainer;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final LinearLayout topView;

  private FragNoteEditDialogBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull CoordinatorLayout commentTopContainer, @NonNull EditText edit,
      @NonNull RoundedLinearLayout indicator, @NonNull NestedScrollView inputContainer,
      @NonNull ConstraintLayout searchContainer, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.commentTopContainer = commentTopContainer;
    this.edit = edit;
    this.indicator = indicator;
    this.inputContainer = inputContainer;
    this.searchContainer = searchContainer;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled with addView after inflation rather than by the inflater, so the
    // view handed to bind is the dialog layout and never the parent.
    View root = inflater.inflate(R.layout.frag_note_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from comment_top_container to top_view, and id is updated before
   * each one. For example, a missing edit field produces a NullPointerException that names the
   * edit id, and the later views are not searched.
   */
  @NonNull
  public static FragNoteEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_top_container;
      CoordinatorLayout commentTopContainer = ViewBindings.findChildViewById(rootView, R.id.comment_top_container);
      if (commentTopContainer == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.indicator;
      RoundedLinearLayout indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.input_container;
      NestedScrollView inputContainer = ViewBindings.findChildViewById(rootView, R.id.input_container);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a RoundedConstraintLayout,
      // even after all six children were found.
      return new FragNoteEditDialogBinding((RoundedConstraintLayout) rootView,
          commentTopContainer, edit, indicator, inputContainer, searchContainer, topView);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
