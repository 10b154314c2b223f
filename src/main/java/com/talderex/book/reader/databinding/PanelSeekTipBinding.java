/*
 * Binds the seek-tip overlay layout, whose root LinearLayout is itself the readerOverlay view.
 * bind casts the root first, then resolves three AppCompatTextView children, an index LinearLayout
 * and a HorizontalScrollView. It fails with a NullPointerException that names the first missing
 * ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/** A view binding for the {@code panel_seek_tip.xml} layout resource. */
public final class PanelSeekTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  public final LinearLayout readerOverlay;

  public final AppCompatTextView readerOverlayGuide;

  public final LinearLayout readerOverlayIndex;

  public final HorizontalScrollView readerOverlayIndexScroller;

  public final AppCompatTextView readerOverlayProgress;

  public final AppCompatTextView readerOverlayTitle;

  private PanelSeekTipBinding(
      LinearLayout rootView,
      LinearLayout readerOverlay,
      AppCompatTextView readerOverlayGuide,
      LinearLayout readerOverlayIndex,
      HorizontalScrollView readerOverlayIndexScroller,
      AppCompatTextView readerOverlayProgress,
      AppCompatTextView readerOverlayTitle) {
    // Set once by bind, which calls this constructor only after every lookup has returned
    // non-null.
    this.rootView = rootView;
    this.readerOverlay = readerOverlay;
    this.readerOverlayGuide = readerOverlayGuide;
    this.readerOverlayIndex = readerOverlayIndex;
    this.readerOverlayIndexScroller = readerOverlayIndexScroller;
    this.readerOverlayProgress = readerOverlayProgress;
    this.readerOverlayTitle = readerOverlayTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PanelSeekTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after the
   * detached inflate.
   */
  public static PanelSeekTipBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_seek_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five child lookups follow the root cast. For example, a missing reader_overlay_progress leaves
   * id at that value, so the exception names it and reader_overlay_title is never checked.
   */
  public static PanelSeekTipBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when every child exists.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.reader_overlay_guide;
      AppCompatTextView readerOverlayGuide = ViewBindings.findChildViewById(rootView, id);
      if (readerOverlayGuide == null) {
        break missingId;
      }

      id = R.id.reader_overlay_index;
      LinearLayout readerOverlayIndex = ViewBindings.findChildViewById(rootView, id);
      if (readerOverlayIndex == null) {
        break missingId;
      }

      id = R.id.reader_overlay_index_scroller;
      HorizontalScrollView readerOverlayIndexScroller = ViewBindings.findChildViewById(rootView, id);
      if (readerOverlayIndexScroller == null) {
        break missingId;
      }

      id = R.id.reader_overlay_progress;
      AppCompatTextView readerOverlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (readerOverlayProgress == null) {
        break missingId;
      }

      id = R.id.reader_overlay_title;
      AppCompatTextView readerOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (readerOverlayTitle == null) {
        break missingId;
      }

      // root fills the readerOverlay slot, so readerOverlay and getRoot return the same view.
      return new PanelSeekTipBinding((LinearLayout) rootView, root, readerOverlayGuide,
          readerOverlayIndex, readerOverlayIndexScroller, readerOverlayProgress, readerOverlayTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
