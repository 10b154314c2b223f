/*
 * Binds the finishing-stage layout: a LinearLayout root with an announcement text, an award
 * container, a content container, a score view and a vote count text. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up each child by id in order, returns a binding only when all five are found, and
 * otherwise throws naming the missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ColumnRallyScoreView;
import com.talderex.book.reader.widget.TextView;

public final class ViewColumnRallyFinishingStageBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view has to be of that type.
   */
  private final LinearLayout rootView;

  public final TextView announce;

  /**
   * awardContainer is handed out empty of any logic here; anything added to it comes from the
   * caller.
   */
  public final LinearLayout awardContainer;

  public final ConstraintLayout contentContainer;

  public final ColumnRallyScoreView scoreView;

  public final TextView voteCount;

  private ViewColumnRallyFinishingStageBinding(LinearLayout rootView, TextView announce,
      LinearLayout awardContainer, ConstraintLayout contentContainer,
      ColumnRallyScoreView scoreView, TextView voteCount) {
    this.rootView = rootView;
    this.announce = announce;
    this.awardContainer = awardContainer;
    this.contentContainer = contentContainer;
    this.scoreView = scoreView;
    this.voteCount = voteCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewColumnRallyFinishingStageBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving placement of the
    // root to the caller.
    return inflate(inflater, null, false);
  }

  public static ViewColumnRallyFinishingStageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only shapes layout params; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_column_rally_finishing_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in a fixed order (announce, award_container, content_container,
   * score_view, vote_count), and id keeps the last one tried, which is the missing one if the
   * block is left early.
   */
  public static ViewColumnRallyFinishingStageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.announce;
      TextView announce = ViewBindings.findChildViewById(rootView, id);
      if (announce == null) {
        break missingId;
      }

      id = R.id.award_container;
      LinearLayout awardContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.score_view;
      ColumnRallyScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      // The root cast and all five children are needed before the binding is built; no partial
      // binding is ever returned.
      return new ViewColumnRallyFinishingStageBinding((LinearLayout) rootView, announce,
          awardContainer, contentContainer, scoreView, voteCount);
    }
    // The resource name of the failed id goes into the exception, so a layout that lacks a child
    // fails here and not later when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
