/*
 * Binds a vote badge used inside comments: a ConstraintLayout root holding a vote icon and a vote
 * count text view. The inflate overloads inflate detached, optionally add the root to a parent,
 * and pass it to bind. bind finds the icon and then the count, and throws with the resource name
 * of the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewVoteInCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icVote;

  @NonNull
  public final TextView voteCount;

  private ViewVoteInCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icVote,
      @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.icVote = icVote;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteInCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteInCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vote_in_comment, parent, false);
    // When attachToParent is true, the parent must be non-null, since the root is added to it only
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteInCommentBinding bind(@NonNull View rootView) {
    int id;
    // ic_vote is looked up before vote_count, so a layout missing both reports ic_vote. id carries
    // the failing resource out of the block to build the message.
    missingId: {
      id = R.id.ic_vote;
      ImageView icVote = ViewBindings.findChildViewById(rootView, id);
      if (icVote == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type raises
      // ClassCastException after both children have been found.
      return new ViewVoteInCommentBinding((ConstraintLayout) rootView, icVote, voteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
