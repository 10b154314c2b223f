/*
 * Binds the hidden-content explanation layout, a ConstraintLayout holding a ParagraphView and a
 * title TextView. inflate creates and optionally attaches the tree, then bind finds both children
 * by id. A missing child causes a NullPointerException that names the id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

/**
 * A view binding class for the layout file <code>frag_content_hidden_explain.xml</code>.
 */
public final class FragContentHiddenExplainBinding implements ViewBinding {
  @NonNull
  public final ParagraphView hiddenExplanation;

  @NonNull
  public final TextView title;

  @NonNull
  private final ConstraintLayout rootView;

  private FragContentHiddenExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParagraphView hiddenExplanation, @NonNull TextView title) {
    this.rootView = rootView;
    this.hiddenExplanation = hiddenExplanation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContentHiddenExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContentHiddenExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching happens below, and requires a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.frag_content_hidden_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContentHiddenExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hidden_explanation is checked first, so when both views are absent the error names
      // hidden_explanation.
      id = R.id.hidden_explanation;
      ParagraphView hiddenExplanation = ViewBindings.findChildViewById(rootView, id);
      if (hiddenExplanation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new FragContentHiddenExplainBinding((ConstraintLayout) rootView, hiddenExplanation,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
