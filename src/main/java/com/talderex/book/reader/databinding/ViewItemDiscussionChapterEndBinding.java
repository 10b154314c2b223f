/*
 * Binds the chapter-end variant of a discussion item: a ConstraintLayout with a divider, an
 * expandable comment body and an info view. inflate builds the tree from its layout and passes the
 * root to bind. bind resolves bottom_divider, content and info_view in that order and throws
 * naming the first missing one; the root is cast only after all three are found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommentItemInfoView;
import com.talderex.book.reader.view.SimpleExpandTextView;

public final class ViewItemDiscussionChapterEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so bind accepts any view type at bottom_divider.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * The app's own view types must match the views at content and info_view, or the assignments in
   * bind throw ClassCastException.
   */
  @NonNull
  public final SimpleExpandTextView content;

  @NonNull
  public final CommentItemInfoView infoView;

  private ViewItemDiscussionChapterEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull SimpleExpandTextView content,
      @NonNull CommentItemInfoView infoView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDiscussionChapterEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDiscussionChapterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; adding to parent is done below when attachToParent
    // is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.view_item_discussion_chapter_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDiscussionChapterEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.content;
      SimpleExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_view;
      CommentItemInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      return new ViewItemDiscussionChapterEndBinding((ConstraintLayout) rootView, bottomDivider,
          content, infoView);
    }
    // id still holds the ID whose lookup returned null, e.g. info_view when the first two exist,
    // and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
