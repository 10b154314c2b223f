/*
 * Binds the frag_review layout: a root frame plus an open-file button, a file row with icon and
 * name, and a preview image. inflate produces the tree and passes it to bind. bind resolves the
 * five children in order and stops at the first one absent, throwing a NullPointerException that
 * names it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public final class FragReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout baseContainerRoot;

  @NonNull
  public final ButtonBlue btnOpenFile;

  @NonNull
  public final LinearLayout fileContainer;

  @NonNull
  public final ImageView fileIc;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView previewIv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragReviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContainerRoot, @NonNull ButtonBlue btnOpenFile,
      @NonNull LinearLayout fileContainer, @NonNull ImageView fileIc, @NonNull TextView fileName,
      @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.baseContainerRoot = baseContainerRoot;
    this.btnOpenFile = btnOpenFile;
    this.fileContainer = fileContainer;
    this.fileIc = fileIc;
    this.fileName = fileName;
    this.previewIv = previewIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child is present, and the id report is never reached.
      FrameLayout baseContainerRoot = (FrameLayout) rootView;

      id = R.id.btn_open_file;
      ButtonBlue btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.file_container;
      LinearLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      id = R.id.file_ic;
      ImageView fileIc = ViewBindings.findChildViewById(rootView, id);
      if (fileIc == null) {
        break missingId;
      }

      // The result is cast to the app's own TextView widget; a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // If only preview_iv is absent, the four earlier lookups succeed and id ends as
      // R.id.preview_iv, so that is the name in the message.
      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      return new FragReviewBinding((FrameLayout) rootView, baseContainerRoot, btnOpenFile,
          fileContainer, fileIc, fileName, previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
