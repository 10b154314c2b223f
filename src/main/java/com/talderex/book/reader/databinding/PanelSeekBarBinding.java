/*
 * Binds the seek-bar panel, which holds an IndexedSeekBar, previous and next controls with their
 * texts and arrows, and a jump button with its image. inflate produces the detached layout root,
 * and bind resolves nine child views by ID, throwing a NullPointerException that names the first
 * one missing. The root LinearLayout is exposed twice, through getRoot and through the public root
 * field, and both hold the same object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndexedSeekBar;
import com.talderex.book.reader.widget.TextView;

/** A view binding for the {@code panel_seek_bar.xml} layout resource. */
public final class PanelSeekBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayoutCompat goNext;

  public final LinearLayoutCompat goPrev;

  public final LinearLayout readerBtnJump;

  public final ImageView readerBtnJumpImage;

  public final AppCompatImageView readerSeekArrowLeft;

  public final AppCompatImageView readerSeekArrowRight;

  public final IndexedSeekBar readerSeekBar;

  /**
   * This TextView type is the app's own com.talderex.book.reader.widget.TextView, not
   * android.widget.TextView, so the layout must use that class for these two IDs.
   */
  public final TextView readerSeekTextNext;

  public final TextView readerSeekTextPrev;

  /**
   * Same instance as rootView; bind assigns both from the same root view.
   */
  public final LinearLayout root;

  private PanelSeekBarBinding(
      LinearLayout rootView,
      LinearLayoutCompat goNext,
      LinearLayoutCompat goPrev,
      LinearLayout readerBtnJump,
      ImageView readerBtnJumpImage,
      AppCompatImageView readerSeekArrowLeft,
      AppCompatImageView readerSeekArrowRight,
      IndexedSeekBar readerSeekBar,
      TextView readerSeekTextNext,
      TextView readerSeekTextPrev,
      LinearLayout root) {
    // Only bind calls this constructor, after all nine lookups succeed, so no field is null.
    this.rootView = rootView;
    this.goNext = goNext;
    this.goPrev = goPrev;
    this.readerBtnJump = readerBtnJump;
    this.readerBtnJumpImage = readerBtnJumpImage;
    this.readerSeekArrowLeft = readerSeekArrowLeft;
    this.readerSeekArrowRight = readerSeekArrowRight;
    this.readerSeekBar = readerSeekBar;
    this.readerSeekTextNext = readerSeekTextNext;
    this.readerSeekTextPrev = readerSeekTextPrev;
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PanelSeekBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  public static PanelSeekBarBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; attaching
    // happens separately just below.
    View root = inflater.inflate(R.layout.panel_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the IDs in order and gives up at the first null. For example, if reader_seek_bar is
   * absent, the seven views found before it are discarded and the error names reader_seek_bar.
   */
  public static PanelSeekBarBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.go_next;
      LinearLayoutCompat goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.go_prev;
      LinearLayoutCompat goPrev = ViewBindings.findChildViewById(rootView, id);
      if (goPrev == null) {
        break missingId;
      }

      id = R.id.reader_btn_jump;
      LinearLayout readerBtnJump = ViewBindings.findChildViewById(rootView, id);
      if (readerBtnJump == null) {
        break missingId;
      }

      id = R.id.reader_btn_jump_image;
      ImageView readerBtnJumpImage = ViewBindings.findChildViewById(rootView, id);
      if (readerBtnJumpImage == null) {
        break missingId;
      }

      id = R.id.reader_seek_arrow_left;
      AppCompatImageView readerSeekArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (readerSeekArrowLeft == null) {
        break missingId;
      }

      id = R.id.reader_seek_arrow_right;
      AppCompatImageView readerSeekArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (readerSeekArrowRight == null) {
        break missingId;
      }

      id = R.id.reader_seek_bar;
      IndexedSeekBar readerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (readerSeekBar == null) {
        break missingId;
      }

      id = R.id.reader_seek_text_next;
      TextView readerSeekTextNext = ViewBindings.findChildViewById(rootView, id);
      if (readerSeekTextNext == null) {
        break missingId;
      }

      id = R.id.reader_seek_text_prev;
      TextView readerSeekTextPrev = ViewBindings.findChildViewById(rootView, id);
      if (readerSeekTextPrev == null) {
        break missingId;
      }

      // The root is taken by casting, not by lookup; a root of another type throws
      // ClassCastException here, before any binding exists.
      LinearLayout root = (LinearLayout) rootView;

      return new PanelSeekBarBinding(
          (LinearLayout) rootView,
          goNext,
          goPrev,
          readerBtnJump,
          readerBtnJumpImage,
          readerSeekArrowLeft,
          readerSeekArrowRight,
          readerSeekBar,
          readerSeekTextNext,
          readerSeekTextPrev,
          root);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
