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
import com.talderex.book.reader.view.EndlessRecyclerView;
import com.talderex.book.reader.view.NewCommentFilterView;

public final class ViewAudioProfileReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewCommentFilterView commentFilter;

  @NonNull
  public final EndlessRecyclerView list;

  private ViewAudioProfileReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCommentFilterView commentFilter, @NonNull EndlessRecyclerView list) {
    this.rootView = rootView;
    this.commentFilter = commentFilter;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioProfileReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioProfileReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the layout params,
    // while the caller still controls whether addView runs.
    View root = inflater.inflate(R.layout.view_audio_profile_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioProfileReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the shared error path after the block reports the
    // failing id; reaching the return skips that path.
    missingId: {
      id = R.id.comment_filter;
      NewCommentFilterView commentFilter = ViewBindings.findChildViewById(rootView, id);
      if (commentFilter == null) {
        break missingId;
      }

      id = R.id.list;
      EndlessRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws.
      return new ViewAudioProfileReviewBinding((ConstraintLayout) rootView, commentFilter, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
