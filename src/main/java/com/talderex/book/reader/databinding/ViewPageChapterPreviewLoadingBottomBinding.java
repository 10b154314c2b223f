/*
 * Gives typed, non-null references to the views of the lower part of the chapter-preview loading
 * layout, whose root is a LinearLayout holding a ConstraintLayout of shimmer placeholders. It can
 * be inflated on its own, and it is also bound as the nested group inside
 * ViewPageChapterPreviewLoadingBinding.bind, where any exception thrown here passes up to that
 * caller. bind checks the five children in a fixed order and builds the instance only when all are
 * present.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewPageChapterPreviewLoadingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout shimmerBtnContainer;

  @NonNull
  public final View shimmerBtnTitle;

  @NonNull
  public final View shimmerButton;

  @NonNull
  public final View shimmerSecondButton;

  @NonNull
  public final View shimmerSubscribeDesc;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ViewPageChapterPreviewLoadingBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout shimmerBtnContainer, @NonNull View shimmerBtnTitle,
      @NonNull View shimmerButton, @NonNull View shimmerSecondButton,
      @NonNull View shimmerSubscribeDesc) {
    this.rootView = rootView;
    this.shimmerBtnContainer = shimmerBtnContainer;
    this.shimmerBtnTitle = shimmerBtnTitle;
    this.shimmerButton = shimmerButton;
    this.shimmerSecondButton = shimmerSecondButton;
    this.shimmerSubscribeDesc = shimmerSubscribeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageChapterPreviewLoadingBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageChapterPreviewLoadingBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so parent must then be non-null.
    // The inflated view goes to bind either way.
    View root = inflater.inflate(R.layout.view_page_chapter_preview_loading_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageChapterPreviewLoadingBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The five lookups run in this order and the first null wins: if both shimmer_button and
      // shimmer_subscribe_desc were missing, the message names shimmer_button.
      id = R.id.shimmer_btn_container;
      ConstraintLayout shimmerBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBtnContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_btn_title;
      View shimmerBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBtnTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_button;
      View shimmerButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButton == null) {
        break missingId;
      }

      id = R.id.shimmer_second_button;
      View shimmerSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecondButton == null) {
        break missingId;
      }

      id = R.id.shimmer_subscribe_desc;
      View shimmerSubscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubscribeDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewPageChapterPreviewLoadingBottomBinding((LinearLayout) rootView,
          shimmerBtnContainer, shimmerBtnTitle, shimmerButton, shimmerSecondButton,
          shimmerSubscribeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
