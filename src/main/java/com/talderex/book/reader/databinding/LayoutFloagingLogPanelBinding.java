/*
 * Wraps an inflated floating log panel layout and holds typed references to its clear, close and
 * hide images, its content and tag texts and its scroll view. Both inflate methods end in bind,
 * and callers may also hand an already inflated root to bind directly. bind resolves each child by
 * resource ID in a fixed order and fails on the first absent one, so a constructed binding has
 * every field set. The root must be a ConstraintLayout, since it is cast to one and also serves as
 * the container field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class LayoutFloagingLogPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView close;

  /**
   * Not looked up by ID: bind assigns the root view itself, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final TextView logTag;

  @NonNull
  public final ScrollView scroller;

  private LayoutFloagingLogPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull TextView content,
      @NonNull ImageView hide, @NonNull TextView logTag, @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.clear = clear;
    this.close = close;
    this.container = container;
    this.content = content;
    this.hide = hide;
    this.logTag = logTag;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it has no container until the caller adds getRoot() to
   * one.
   */
  @NonNull
  public static LayoutFloagingLogPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloagingLogPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for the root, while attaching
    // happens separately below; parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_floaging_log_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloagingLogPanelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out past the return with id still holding the ID that was last
    // tried, which is the missing one.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never break out of the block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.log_tag;
      TextView logTag = ViewBindings.findChildViewById(rootView, id);
      if (logTag == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      return new LayoutFloagingLogPanelBinding((ConstraintLayout) rootView, clear, close,
          container, content, hide, logTag, scroller);
    }
    // Example: if clear and close are found but content is not, id still equals R.id.content and
    // the message ends with id/content; hide, log_tag and scroller are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
