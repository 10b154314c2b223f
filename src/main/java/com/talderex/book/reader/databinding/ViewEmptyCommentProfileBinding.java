/*
 * Binds the view_empty_comment_profile layout: a ConstraintLayout root with two platform
 * TextViews, button_create_comment and text_no_comment. inflate builds the tree and passes it to
 * bind. bind requires both ids, in that order, and throws NullPointerException naming the first
 * one missing.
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

/**
 * Unlike the conversation bindings, both text views here are android.widget.TextView rather than
 * the com.talderex widget TextView.
 */
public final class ViewEmptyCommentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCreateComment;

  @NonNull
  public final TextView textNoComment;

  private ViewEmptyCommentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCreateComment, @NonNull TextView textNoComment) {
    this.rootView = rootView;
    this.buttonCreateComment = buttonCreateComment;
    this.textNoComment = textNoComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCommentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyCommentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_empty_comment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCommentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so the throw below reports the view that was not found.
    missingId: {
      id = R.id.button_create_comment;
      TextView buttonCreateComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateComment == null) {
        break missingId;
      }

      id = R.id.text_no_comment;
      TextView textNoComment = ViewBindings.findChildViewById(rootView, id);
      if (textNoComment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewEmptyCommentProfileBinding((ConstraintLayout) rootView, buttonCreateComment,
          textNoComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
