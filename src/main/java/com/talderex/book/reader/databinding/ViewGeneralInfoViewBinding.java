/*
 * Holds typed references to the title, content, link text and arrow views of one ConstraintLayout
 * layout. inflate creates the view tree and optionally attaches it to a parent, then hands the
 * root to bind. bind looks up each child by id in a fixed order, and the first id not found ends
 * the lookup with an exception naming that resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewGeneralInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView rightArrow;

  /**
   * This is the same object as rootView_, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private ViewGeneralInfoViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView content, @NonNull AppCompatTextView linkText,
      @NonNull AppCompatTextView rightArrow, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView_ = rootView_;
    this.content = content;
    this.linkText = linkText;
    this.rightArrow = rightArrow;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewGeneralInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params, and the
    // call returns the new root rather than the parent. Attaching happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.view_general_info_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed, so the single error path after the block can report it.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link_text;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      AppCompatTextView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other type throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewGeneralInfoViewBinding((ConstraintLayout) rootView, content, linkText,
          rightArrow, root, title);
    }
    // getResourceName returns the full package:type/name form, which makes the message identify
    // the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
