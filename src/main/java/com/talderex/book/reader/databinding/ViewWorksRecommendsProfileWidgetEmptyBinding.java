/*
 * Binds the empty-state layout for the recommendation widget. inflate builds the view tree from
 * the layout resource, and bind looks up the button and the hint by id. If either view is absent,
 * bind fails with the missing view's resource name. The root must be a ConstraintLayout, because
 * bind casts it.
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
import com.talderex.book.reader.widget.ButtonWhite;
import com.talderex.book.reader.widget.TextView;

public final class ViewWorksRecommendsProfileWidgetEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWhite emptyButton;

  @NonNull
  public final TextView emptyHint;

  private ViewWorksRecommendsProfileWidgetEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWhite emptyButton, @NonNull TextView emptyHint) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyHint = emptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so root is the
    // layout's own top view even when attached. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_works_recommends_profile_widget_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. Breaking out of the labelled block leaves id at the
    // first missing view, which the code after the block names in the exception.
    missingId: {
      id = R.id.empty_button;
      ButtonWhite emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewWorksRecommendsProfileWidgetEmptyBinding((ConstraintLayout) rootView,
          emptyButton, emptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
