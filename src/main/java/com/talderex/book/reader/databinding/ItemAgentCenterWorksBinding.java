/*
 * Gives typed access to the item_agent_center_works layout, a FrameLayout root containing a
 * WorksCoverView named cover and an ImageView named imageTag. Inflation builds the tree detached,
 * adds it to the parent when asked, then calls bind. bind checks cover first and then imageTag, so
 * when both are absent the error names cover.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class ItemAgentCenterWorksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final ImageView imageTag;

  private ItemAgentCenterWorksBinding(@NonNull FrameLayout rootView,
      @NonNull WorksCoverView cover, @NonNull ImageView imageTag) {
    this.rootView = rootView;
    this.cover = cover;
    this.imageTag = imageTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentCenterWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentCenterWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching during
    // inflation. The returned View stays the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_agent_center_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentCenterWorksBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break leaves it pointing at the child that
      // was not found.
      id = R.id.image_tag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ItemAgentCenterWorksBinding((FrameLayout) rootView, cover, imageTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
