/*
 * Holds typed references to the note detail header, a LinearLayout holding eleven child views:
 * purchase text, book info, divider, expandable content, author name and avatar, note text, date,
 * operation bar, quoted paragraph and VIP tag. The inflate overloads inflate the layout, attach it
 * when asked, and always finish in bind. bind resolves each child by id in a fixed order and
 * builds the holder only when all eleven are found; otherwise it throws a NullPointerException
 * naming the first id that failed. Callers therefore never see a holder with a null field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.BookInfoView;
import com.talderex.book.reader.view.ExpandContentView;
import com.talderex.book.reader.view.NoteOperationView;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.view.QuoteParagraphView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public final class ViewNoteDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the app's own TextView widget, unlike noteDate, which uses the platform TextView type.
   */
  @NonNull
  public final TextView allPurchase;

  @NonNull
  public final BookInfoView bookInfo;

  /**
   * Held as a plain View, so any view type under this id passes the lookup.
   */
  @NonNull
  public final View dividerBookInfo;

  @NonNull
  public final ExpandContentView expandView;

  @NonNull
  public final ParagraphView headerNoteAuthor;

  @NonNull
  public final UserAvatarView headerNoteAuthorAvatar;

  @NonNull
  public final ParagraphView note;

  /**
   * Typed as the platform TextView, so this lookup accepts any subclass of it, including the app's
   * own widget.
   */
  @NonNull
  public final android.widget.TextView noteDate;

  @NonNull
  public final NoteOperationView noteOperation;

  @NonNull
  public final QuoteParagraphView noteQuote;

  @NonNull
  public final VipTag vipTag;

  private ViewNoteDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allPurchase, @NonNull BookInfoView bookInfo,
      @NonNull View dividerBookInfo, @NonNull ExpandContentView expandView,
      @NonNull ParagraphView headerNoteAuthor, @NonNull UserAvatarView headerNoteAuthorAvatar,
      @NonNull ParagraphView note, @NonNull android.widget.TextView noteDate,
      @NonNull NoteOperationView noteOperation, @NonNull QuoteParagraphView noteQuote,
      @NonNull VipTag vipTag) {
    this.rootView = rootView;
    this.allPurchase = allPurchase;
    this.bookInfo = bookInfo;
    this.dividerBookInfo = dividerBookInfo;
    this.expandView = expandView;
    this.headerNoteAuthor = headerNoteAuthor;
    this.headerNoteAuthorAvatar = headerNoteAuthorAvatar;
    this.note = note;
    this.noteDate = noteDate;
    this.noteOperation = noteOperation;
    this.noteQuote = noteQuote;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.view_note_detail_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the view has been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ViewNoteDetailHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups follow the fixed order below. For example, if both note_date and vip_tag are
      // missing, the message names note_date because it is checked first.
      id = R.id.all_purchase;
      TextView allPurchase = ViewBindings.findChildViewById(rootView, id);
      if (allPurchase == null) {
        break missingId;
      }

      id = R.id.book_info;
      BookInfoView bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.divider_book_info;
      View dividerBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerBookInfo == null) {
        break missingId;
      }

      id = R.id.expand_view;
      ExpandContentView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.header_note_author;
      ParagraphView headerNoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (headerNoteAuthor == null) {
        break missingId;
      }

      id = R.id.header_note_author_avatar;
      UserAvatarView headerNoteAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerNoteAuthorAvatar == null) {
        break missingId;
      }

      // The note text and the author name share the ParagraphView type but are told apart only by
      // their ids.
      id = R.id.note;
      ParagraphView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_date;
      android.widget.TextView noteDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDate == null) {
        break missingId;
      }

      id = R.id.note_operation;
      NoteOperationView noteOperation = ViewBindings.findChildViewById(rootView, id);
      if (noteOperation == null) {
        break missingId;
      }

      // The quote uses its own paragraph view type, so a plain ParagraphView under this id fails
      // with a ClassCastException instead of returning null.
      id = R.id.note_quote;
      QuoteParagraphView noteQuote = ViewBindings.findChildViewById(rootView, id);
      if (noteQuote == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      VipTag vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws after every child has been found.
      return new ViewNoteDetailHeadBinding((LinearLayout) rootView, allPurchase, bookInfo,
          dividerBookInfo, expandView, headerNoteAuthor, headerNoteAuthorAvatar, note, noteDate,
          noteOperation, noteQuote, vipTag);
    }
    // id holds the lookup that failed when the block was left by a break; getResourceName gives
    // its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
