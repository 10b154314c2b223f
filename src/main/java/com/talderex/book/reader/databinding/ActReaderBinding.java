/*
 * Wraps the act_reader view tree, a ConstraintLayout root containing the reading pager with its
 * header and footer, a background CropImageView, a limited-reading footer, loading, guide and
 * panel views, and a finish-search TextView. inflate creates the tree from the layout and always
 * routes through bind. bind resolves each required child by id and throws a NullPointerException
 * naming the first missing one. The root is exposed twice, through getRoot and through
 * readerParentFrame, and both refer to the same object.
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
import com.talderex.book.reader.lib.view.CropImageView;
import com.talderex.book.reader.view.ReaderGuideView;
import com.talderex.book.reader.view.ReaderLoadingView;
import com.talderex.book.reader.view.page.ReadingLimitedFooter;
import com.talderex.book.reader.view.page.TouchPage;
import com.talderex.book.reader.view.page.TouchPageViewFooter;
import com.talderex.book.reader.view.page.TouchPageViewHeader;
import com.talderex.book.reader.view.panel.ReaderPanelView;

public final class ActReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView ivBackground;

  @NonNull
  public final ReadingLimitedFooter limitReadingFooter;

  @NonNull
  public final ReaderLoadingView loadingView;

  @NonNull
  public final TouchPage pager;

  @NonNull
  public final ReaderGuideView readerGuide;

  @NonNull
  public final ReaderPanelView readerPanel;

  /**
   * This is not a child lookup: bind assigns the root itself here, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout readerParentFrame;

  @NonNull
  public final TouchPageViewFooter touchPageFooter;

  @NonNull
  public final TouchPageViewHeader touchPageHeader;

  @NonNull
  public final TextView tvFinishSearch;

  private ActReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView ivBackground, @NonNull ReadingLimitedFooter limitReadingFooter,
      @NonNull ReaderLoadingView loadingView, @NonNull TouchPage pager,
      @NonNull ReaderGuideView readerGuide, @NonNull ReaderPanelView readerPanel,
      @NonNull ConstraintLayout readerParentFrame, @NonNull TouchPageViewFooter touchPageFooter,
      @NonNull TouchPageViewHeader touchPageHeader, @NonNull TextView tvFinishSearch) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.limitReadingFooter = limitReadingFooter;
    this.loadingView = loadingView;
    this.pager = pager;
    this.readerGuide = readerGuide;
    this.readerPanel = readerPanel;
    this.readerParentFrame = readerParentFrame;
    this.touchPageFooter = touchPageFooter;
    this.touchPageHeader = touchPageHeader;
    this.tvFinishSearch = tvFinishSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent is used only to compute layout params. When
    // attachToParent is true, the root is then added with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Children are resolved in the order iv_background, limit_reading_footer, loading_view, pager,
    // reader_guide, reader_panel, touch_page_footer, touch_page_header, tv_finish_search. The
    // first null breaks out with id still set to that child's id.
    missingId: {
      id = R.id.iv_background;
      CropImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.limit_reading_footer;
      ReadingLimitedFooter limitReadingFooter = ViewBindings.findChildViewById(rootView, id);
      if (limitReadingFooter == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ReaderLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pager;
      TouchPage pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.reader_guide;
      ReaderGuideView readerGuide = ViewBindings.findChildViewById(rootView, id);
      if (readerGuide == null) {
        break missingId;
      }

      id = R.id.reader_panel;
      ReaderPanelView readerPanel = ViewBindings.findChildViewById(rootView, id);
      if (readerPanel == null) {
        break missingId;
      }

      // The root cast cannot break out of the block, so it leaves id untouched. A root that is not
      // a ConstraintLayout throws ClassCastException here, but only after the six lookups before
      // it have succeeded.
      ConstraintLayout readerParentFrame = (ConstraintLayout) rootView;

      id = R.id.touch_page_footer;
      TouchPageViewFooter touchPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (touchPageFooter == null) {
        break missingId;
      }

      id = R.id.touch_page_header;
      TouchPageViewHeader touchPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (touchPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_finish_search;
      TextView tvFinishSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishSearch == null) {
        break missingId;
      }

      // Reaching this point means all nine looked-up children were found, so every field of the
      // new instance is non-null.
      return new ActReaderBinding((ConstraintLayout) rootView, ivBackground, limitReadingFooter,
          loadingView, pager, readerGuide, readerPanel, readerParentFrame, touchPageFooter,
          touchPageHeader, tvFinishSearch);
    }
    // For example, if only tv_finish_search is absent, id holds R.id.tv_finish_search and the
    // message ends with its full resource name, in the form package:id/tv_finish_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
