/*
 * Binds the frag_search_help layout: author and title fields, a guideline, an info text, a submit
 * button and an overlay toolbar. inflate builds the tree and passes it to bind. bind searches for
 * the six children in a fixed order and throws on the first that is absent. The binding holds no
 * state beyond these view references.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragSearchHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText author;

  /**
   * A ConstraintLayout helper view, found by the same lookup as the visible views, so its absence
   * fails bind like any other.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView info;

  @NonNull
  public final ButtonBlue90 submit;

  @NonNull
  public final EditText title;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragSearchHelpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText author,
      @NonNull Guideline guideLine, @NonNull TextView info, @NonNull ButtonBlue90 submit,
      @NonNull EditText title, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.author = author;
    this.guideLine = guideLine;
    this.info = info;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters even when not attaching; attaching needs it non-null.
    View root = inflater.inflate(R.layout.frag_search_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.author;
      EditText author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // Lookups follow the field order, not screen position: if both guide_line and title are
      // absent, guide_line is the one named.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // Cast to the app's own TextView widget, so a plain framework TextView under this id throws
      // ClassCastException rather than a missing-view error.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.submit;
      ButtonBlue90 submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new FragSearchHelpBinding((ConstraintLayout) rootView, author, guideLine, info, submit,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
