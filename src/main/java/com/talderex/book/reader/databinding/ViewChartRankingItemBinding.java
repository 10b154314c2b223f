/*
 * Wraps the ranking item layout in a view-binding holder that looks up the cover, description,
 * rank number and title views once and keeps typed references to them. inflate builds the view
 * tree and hands it to bind. bind either returns a complete holder or throws an exception naming
 * the first view it could not find. The three text fields are typed as the app's own TextView
 * widget class, not the platform one.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewChartRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView title;

  private ViewChartRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull WorksCoverView cover, @NonNull TextView desc,
      @NonNull TextView rankNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cover = cover;
    this.desc = desc;
    this.rankNum = rankNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params; the view is
    // added separately when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chart_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartRankingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, for the message after the block.
    missingId: {
      // The root itself serves as clRoot. A root that is not a ConstraintLayout fails this cast
      // with a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rank_num;
      TextView rankNum = ViewBindings.findChildViewById(rootView, R.id.rank_num);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ViewChartRankingItemBinding((ConstraintLayout) rootView, clRoot, cover, desc,
          rankNum, title);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
