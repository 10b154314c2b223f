/*
 * Binds a discussion list item: a ConstraintLayout holding the comment body, an info view, a
 * paragraph name, a bordered quote block with the quoted discussion and its author, and a bottom
 * divider. inflate builds the tree from its layout and passes the root to bind. bind resolves all
 * seven children in a fixed order and throws naming the first missing one, so a returned binding
 * has every field set.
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
import com.talderex.book.reader.view.BorderLayout;
import com.talderex.book.reader.view.CommentItemInfoView;
import com.talderex.book.reader.view.QuoteParagraphView;
import com.talderex.book.reader.view.SimpleExpandTextView;

public final class ViewItemDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type at bottom_divider is accepted.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * The app's own view types here and below must match the views at their IDs exactly or by
   * subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SimpleExpandTextView content;

  @NonNull
  public final CommentItemInfoView infoView;

  @NonNull
  public final TextView paragraphName;

  @NonNull
  public final BorderLayout quoteContainer;

  @NonNull
  public final QuoteParagraphView refDiscussion;

  @NonNull
  public final TextView refDiscussionAuthor;

  private ViewItemDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull SimpleExpandTextView content,
      @NonNull CommentItemInfoView infoView, @NonNull TextView paragraphName,
      @NonNull BorderLayout quoteContainer, @NonNull QuoteParagraphView refDiscussion,
      @NonNull TextView refDiscussionAuthor) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.infoView = infoView;
    this.paragraphName = paragraphName;
    this.quoteContainer = quoteContainer;
    this.refDiscussion = refDiscussion;
    this.refDiscussionAuthor = refDiscussionAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so parent only shapes layout params; attachToParent true adds the item
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDiscussionBinding bind(@NonNull View rootView) {
    int id;
    // Resolved in order bottom_divider, content, info_view, paragraph_name, quote_container,
    // ref_discussion, ref_discussion_author; id is updated before each lookup, so when, say,
    // quote_container is absent the checks stop there and the message names it, even if later
    // views are missing too.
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

      id = R.id.paragraph_name;
      TextView paragraphName = ViewBindings.findChildViewById(rootView, id);
      if (paragraphName == null) {
        break missingId;
      }

      // Lookups search below the root, not inside quoteContainer, so ref_discussion and its author
      // are found wherever they sit in the tree.
      id = R.id.quote_container;
      BorderLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.ref_discussion;
      QuoteParagraphView refDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (refDiscussion == null) {
        break missingId;
      }

      id = R.id.ref_discussion_author;
      TextView refDiscussionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (refDiscussionAuthor == null) {
        break missingId;
      }

      return new ViewItemDiscussionBinding((ConstraintLayout) rootView, bottomDivider, content,
          infoView, paragraphName, quoteContainer, refDiscussion, refDiscussionAuthor);
    }
    // Only a break reaches here; getResourceName expands the stored int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
