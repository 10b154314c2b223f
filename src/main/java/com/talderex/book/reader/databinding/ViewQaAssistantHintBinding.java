/*
 * Binds the close-hint view of the QA assistant hint layout, whose root is a RoundedLinearLayout.
 * inflate creates the layout unattached, adds it to the parent only when asked, then passes the
 * root to bind. bind requires the action_close_hint child and throws a NullPointerException naming
 * it if that view is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class ViewQaAssistantHintBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView actionCloseHint;

  private ViewQaAssistantHintBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView actionCloseHint) {
    this.rootView = rootView;
    this.actionCloseHint = actionCloseHint;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQaAssistantHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQaAssistantHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qa_assistant_hint, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQaAssistantHintBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a failed lookup can name it
    int id;
    missingId: {
      id = R.id.action_close_hint;
      ImageView actionCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseHint == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RoundedLinearLayout; a root of another type
      // throws a ClassCastException here.
      return new ViewQaAssistantHintBinding((RoundedLinearLayout) rootView, actionCloseHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
