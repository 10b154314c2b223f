/*
 * Gives typed, non-null references to the views of the chapter-preview loading layout, whose root
 * is a FrameLayout. Both inflate overloads create the layout and pass its root to bind. bind finds
 * each required child by id and binds the nested button group through
 * ViewPageChapterPreviewLoadingBottomBinding.bind, and only then builds the instance. The first
 * child that cannot be found ends bind with a NullPointerException naming its resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewPageChapterPreviewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout contentContainer;

  @NonNull
  public final View shimmerAuthor;

  /**
   * Holds a binding for the nested bottom layout rather than a view, so its children are reached
   * as shimmerButtonGroup.shimmerButton and the like.
   */
  @NonNull
  public final ViewPageChapterPreviewLoadingBottomBinding shimmerButtonGroup;

  @NonNull
  public final LinearLayoutCompat shimmerSummary;

  @NonNull
  public final View shimmerTitle;

  @NonNull
  public final View shimmerViewSpace;

  private ViewPageChapterPreviewLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout contentContainer, @NonNull View shimmerAuthor,
      @NonNull ViewPageChapterPreviewLoadingBottomBinding shimmerButtonGroup,
      @NonNull LinearLayoutCompat shimmerSummary, @NonNull View shimmerTitle,
      @NonNull View shimmerViewSpace) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.shimmerAuthor = shimmerAuthor;
    this.shimmerButtonGroup = shimmerButtonGroup;
    this.shimmerSummary = shimmerSummary;
    this.shimmerTitle = shimmerTitle;
    this.shimmerViewSpace = shimmerViewSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageChapterPreviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageChapterPreviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_page_chapter_preview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageChapterPreviewLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_container;
      // id is assigned before every lookup, so breaking out of the labeled block leaves it holding
      // the id of the view that was not found.
      ShimmerFrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_author;
      View shimmerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAuthor == null) {
        break missingId;
      }

      id = R.id.shimmer_button_group;
      View shimmerButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonGroup == null) {
        break missingId;
      }
      // This nested bind runs before the summary, title and space lookups. A missing child inside
      // the button group therefore throws from there with that inner id, even if a later outer
      // view is also absent.
      ViewPageChapterPreviewLoadingBottomBinding binding_shimmerButtonGroup = ViewPageChapterPreviewLoadingBottomBinding.bind(shimmerButtonGroup);

      id = R.id.shimmer_summary;
      LinearLayoutCompat shimmerSummary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSummary == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_space;
      View shimmerViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewSpace == null) {
        break missingId;
      }

      return new ViewPageChapterPreviewLoadingBinding((FrameLayout) rootView, contentContainer,
          shimmerAuthor, binding_shimmerButtonGroup, shimmerSummary, shimmerTitle,
          shimmerViewSpace);
    }
    // For example, a missing shimmer_title produces a message ending in ':id/shimmer_title', since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
