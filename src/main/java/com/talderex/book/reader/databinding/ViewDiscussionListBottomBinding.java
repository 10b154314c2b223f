/*
 * Wraps the inflated discussion-list bottom layout, whose root is a LinearLayout, and exposes its
 * text view and inner text container as typed fields. Both inflate overloads lead to bind, which
 * looks up each required child beneath the root. It builds the holder only when every child is
 * found, so callers get either a complete binding or an exception.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewDiscussionListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView essayBottomText;

  @NonNull
  public final LinearLayout essayBottomTextRoot;

  private ViewDiscussionListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView essayBottomText, @NonNull LinearLayout essayBottomTextRoot) {
    this.rootView = rootView;
    this.essayBottomText = essayBottomText;
    this.essayBottomTextRoot = essayBottomTextRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout params. The view is
    // added separately below, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_discussion_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionListBottomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and breaks out of this labeled block. Leaving the block
    // always means a view was missing, because success returns from inside it.
    missingId: {
      TextView essayBottomText = ViewBindings.findChildViewById(rootView, R.id.essay_bottom_text);
      if (essayBottomText == null) {
        id = R.id.essay_bottom_text;
        break missingId;
      }
      // This container is searched for among the root's descendants, so the root LinearLayout
      // itself does not satisfy it.
      LinearLayout essayBottomTextRoot = ViewBindings.findChildViewById(rootView, R.id.essay_bottom_text_root);
      if (essayBottomTextRoot == null) {
        id = R.id.essay_bottom_text_root;
        break missingId;
      }
      return new ViewDiscussionListBottomBinding((LinearLayout) rootView, essayBottomText,
          essayBottomTextRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
