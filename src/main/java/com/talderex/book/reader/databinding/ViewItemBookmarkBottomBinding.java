/*
 * Binds the bottom strip of a bookmark item: a LinearLayout holding date and reading-progress
 * text, two image views and an AppCompat more button. inflate builds it from its layout and passes
 * the root to bind. bind resolves all five children in a fixed order and throws naming the first
 * one missing, so a returned binding has no null fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewItemBookmarkBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView lockIv;

  /**
   * Declared as AppCompatImageView, so the view at more_btn must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView readingProgress;

  private ViewItemBookmarkBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createDate, @NonNull ImageView ivTag, @NonNull ImageView lockIv,
      @NonNull AppCompatImageView moreBtn, @NonNull TextView readingProgress) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.ivTag = ivTag;
    this.lockIv = lockIv;
    this.moreBtn = moreBtn;
    this.readingProgress = readingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBookmarkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBookmarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true the strip is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_item_bookmark_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBookmarkBottomBinding bind(@NonNull View rootView) {
    int id;
    // Order is create_date, iv_tag, lock_iv, more_btn, reading_progress; id is set before each
    // lookup so a break leaves it on the failed one, e.g. a layout without lock_iv reports lock_iv
    // even if reading_progress is also absent.
    missingId: {
      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lock_iv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.reading_progress;
      TextView readingProgress = ViewBindings.findChildViewById(rootView, id);
      if (readingProgress == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found.
      return new ViewItemBookmarkBottomBinding((LinearLayout) rootView, createDate, ivTag, lockIv,
          moreBtn, readingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
