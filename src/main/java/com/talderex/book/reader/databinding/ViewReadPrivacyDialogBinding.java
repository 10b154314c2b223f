/*
 * Wraps the privacy dialog layout, whose root is a RoundedLinearLayout holding a content scroller,
 * two buttons and two text views, and exposes those views as final fields. Both inflate overloads
 * end in bind. bind either finds all five views or throws, so any instance it returns has every
 * field set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class ViewReadPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScroller;

  @NonNull
  public final TextView negative;

  @NonNull
  public final ButtonBlue90 positive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewReadPrivacyDialogBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull NestedScrollView contentScroller, @NonNull TextView negative,
      @NonNull ButtonBlue90 positive, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentScroller = contentScroller;
    this.negative = negative;
    this.positive = positive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, and when attachToParent is true the parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_read_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before searching. A break out of the labeled block
    // therefore leaves id naming the first view not found, checked in the order scroller,
    // negative, positive, content, title.
    missingId: {
      id = R.id.content_scroller;
      NestedScrollView contentScroller = ViewBindings.findChildViewById(rootView, id);
      if (contentScroller == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ButtonBlue90 positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundedLinearLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ViewReadPrivacyDialogBinding((RoundedLinearLayout) rootView, contentScroller,
          negative, positive, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
