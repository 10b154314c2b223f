/*
 * Gives typed, non-null references to the views of the chapter comment page layout, whose root is
 * a ConstraintLayout. bind looks up fourteen children by id in a fixed order and binds the
 * author-note content through ViewItemDiscussionChapterEndBinding.bind. It then reuses the root
 * itself for virtualChapterAbsRoot before calling the private constructor. Both inflate overloads
 * end in bind, so every returned instance has been fully checked, and the first missing child ends
 * bind with a NullPointerException naming its resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ColumnRallyInfoView;
import com.talderex.book.reader.view.FloatingAdView;
import com.talderex.book.reader.view.ReaderImageButton;
import com.talderex.book.reader.view.ReaderRoundedLinearLayout;
import com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView;

public final class ViewPageCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingAdView adView;

  @NonNull
  public final ReaderImageButton addComment;

  @NonNull
  public final ReaderRoundedLinearLayout authorNoteContainer;

  /**
   * A binding for the nested author-note layout rather than a view; that layout's own children are
   * reached through this field.
   */
  @NonNull
  public final ViewItemDiscussionChapterEndBinding authorNoteContent;

  @NonNull
  public final ImageView authorNoteMoreBtn;

  @NonNull
  public final LinearLayout authorNoteTitle;

  @NonNull
  public final ColumnRallyInfoView columnRallyInfo;

  @NonNull
  public final ReaderRoundedLinearLayout commentContainer;

  @NonNull
  public final ImageView discussMoreBtn;

  @NonNull
  public final LinearLayout discussTitle;

  @NonNull
  public final TextView discussTitleText;

  @NonNull
  public final ReaderFlowerAndVoteView flowerAndVote;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own widget TextView, unlike discussTitleText, which is
   * android.widget.TextView. A view of another class under this id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView title;

  /**
   * Not looked up by id; it holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout virtualChapterAbsRoot;

  private ViewPageCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingAdView adView, @NonNull ReaderImageButton addComment,
      @NonNull ReaderRoundedLinearLayout authorNoteContainer,
      @NonNull ViewItemDiscussionChapterEndBinding authorNoteContent,
      @NonNull ImageView authorNoteMoreBtn, @NonNull LinearLayout authorNoteTitle,
      @NonNull ColumnRallyInfoView columnRallyInfo,
      @NonNull ReaderRoundedLinearLayout commentContainer, @NonNull ImageView discussMoreBtn,
      @NonNull LinearLayout discussTitle, @NonNull TextView discussTitleText,
      @NonNull ReaderFlowerAndVoteView flowerAndVote, @NonNull RecyclerView recyclerView,
      @NonNull com.talderex.book.reader.widget.TextView title,
      @NonNull ConstraintLayout virtualChapterAbsRoot) {
    this.rootView = rootView;
    this.adView = adView;
    this.addComment = addComment;
    this.authorNoteContainer = authorNoteContainer;
    this.authorNoteContent = authorNoteContent;
    this.authorNoteMoreBtn = authorNoteMoreBtn;
    this.authorNoteTitle = authorNoteTitle;
    this.columnRallyInfo = columnRallyInfo;
    this.commentContainer = commentContainer;
    this.discussMoreBtn = discussMoreBtn;
    this.discussTitle = discussTitle;
    this.discussTitleText = discussTitleText;
    this.flowerAndVote = flowerAndVote;
    this.recyclerView = recyclerView;
    this.title = title;
    this.virtualChapterAbsRoot = virtualChapterAbsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not the parent, so bind receives
    // the ConstraintLayout. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_page_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break out of the labeled block leaves id naming the
      // view that was missing.
      id = R.id.ad_view;
      FloatingAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_comment;
      ReaderImageButton addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.author_note_container;
      ReaderRoundedLinearLayout authorNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorNoteContainer == null) {
        break missingId;
      }

      id = R.id.author_note_content;
      // Found as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View authorNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (authorNoteContent == null) {
        break missingId;
      }
      // The nested bind runs before the ten lookups that follow. A missing child inside the
      // author-note layout therefore throws from there with its own id, even if a later view here
      // is also missing.
      ViewItemDiscussionChapterEndBinding binding_authorNoteContent = ViewItemDiscussionChapterEndBinding.bind(authorNoteContent);

      id = R.id.author_note_more_btn;
      ImageView authorNoteMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorNoteMoreBtn == null) {
        break missingId;
      }

      id = R.id.author_note_title;
      LinearLayout authorNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorNoteTitle == null) {
        break missingId;
      }

      id = R.id.column_rally_info;
      ColumnRallyInfoView columnRallyInfo = ViewBindings.findChildViewById(rootView, id);
      if (columnRallyInfo == null) {
        break missingId;
      }

      id = R.id.comment_container;
      ReaderRoundedLinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.discuss_more_btn;
      ImageView discussMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (discussMoreBtn == null) {
        break missingId;
      }

      id = R.id.discuss_title;
      LinearLayout discussTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussTitle == null) {
        break missingId;
      }

      id = R.id.discuss_title_text;
      TextView discussTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discussTitleText == null) {
        break missingId;
      }

      id = R.id.flower_and_vote;
      ReaderFlowerAndVoteView flowerAndVote = ViewBindings.findChildViewById(rootView, id);
      if (flowerAndVote == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      com.talderex.book.reader.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // directly for this field. The cast requires a ConstraintLayout root.
      ConstraintLayout virtualChapterAbsRoot = (ConstraintLayout) rootView;

      // rootView is passed twice, as the root and as virtualChapterAbsRoot, so getRoot() and
      // virtualChapterAbsRoot return the same view.
      return new ViewPageCommentBinding((ConstraintLayout) rootView, adView, addComment,
          authorNoteContainer, binding_authorNoteContent, authorNoteMoreBtn, authorNoteTitle,
          columnRallyInfo, commentContainer, discussMoreBtn, discussTitle, discussTitleText,
          flowerAndVote, recyclerView, title, virtualChapterAbsRoot);
    }
    // For example, a missing recycler_view gives a message ending in ':id/recycler_view'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
