/*
 * Binds a vote statistics view: a LinearLayout root with an empty-state text view and a nested
 * container. The container is not held as a plain view but wrapped in its own data binding. bind
 * resolves the hint first, then finds the container view and hands it to that nested binding.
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

public final class ViewVoteStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHint;

  /**
   * A binding over the nested container view, built in bind through the container binding's bind;
   * its views and view model are reached through this object.
   */
  @NonNull
  public final ViewVoteStatisticsContainerBinding voteStatisticsContainer;

  private ViewVoteStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyHint,
      @NonNull ViewVoteStatisticsContainerBinding voteStatisticsContainer) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.voteStatisticsContainer = voteStatisticsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vote_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.vote_statistics_container;
      // The container is fetched as a plain View, because the nested binding's bind takes a View
      // and resolves the container's own children itself.
      View voteStatisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteStatisticsContainer == null) {
        break missingId;
      }
      // Runs only after both ids were found; any failure inside the nested bind is thrown from
      // there and does not go through the missing-id message below.
      ViewVoteStatisticsContainerBinding binding_voteStatisticsContainer = ViewVoteStatisticsContainerBinding.bind(voteStatisticsContainer);

      // The root cast requires a LinearLayout; a root of another type throws ClassCastException
      // only after the nested binding has already been created.
      return new ViewVoteStatisticsBinding((LinearLayout) rootView, emptyHint,
          binding_voteStatisticsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
