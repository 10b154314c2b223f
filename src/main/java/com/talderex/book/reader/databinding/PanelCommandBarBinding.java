/*
 * Binds the panel_command_bar layout to typed references for its eleven child views. The inflate
 * overloads inflate the layout, attach it to a parent if asked, and then pass the root to bind.
 * Code that already holds an inflated root can call bind directly. In every case bind is the only
 * place the views are looked up, and it either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderCommandBarButton;
import com.talderex.book.reader.view.panel.SeekBarView;
import com.talderex.book.reader.view.reader.ReaderListenView;
import com.talderex.book.reader.view.reader.ReaderWriteCommentsView;

public final class PanelCommandBarBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commandBarContainer;

  @NonNull
  public final ReaderListenView commandBarListen;

  @NonNull
  public final ReaderWriteCommentsView commandBarWriteComments;

  @NonNull
  public final ReaderCommandBarButton commandBtnContents;

  @NonNull
  public final ReaderCommandBarButton commandBtnNotes;

  @NonNull
  public final ReaderCommandBarButton commandBtnReviews;

  @NonNull
  public final ReaderCommandBarButton commandBtnSettings;

  @NonNull
  public final ReaderCommandBarButton commandBtnVote;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout readerBarCommands;

  @NonNull
  public final SeekBarView seekBarPanel;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded, which is what
   * makes each public field non-null.
   */
  private PanelCommandBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commandBarContainer, @NonNull ReaderListenView commandBarListen,
      @NonNull ReaderWriteCommentsView commandBarWriteComments,
      @NonNull ReaderCommandBarButton commandBtnContents,
      @NonNull ReaderCommandBarButton commandBtnNotes,
      @NonNull ReaderCommandBarButton commandBtnReviews,
      @NonNull ReaderCommandBarButton commandBtnSettings,
      @NonNull ReaderCommandBarButton commandBtnVote, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout readerBarCommands, @NonNull SeekBarView seekBarPanel) {
    this.rootView = rootView;
    this.commandBarContainer = commandBarContainer;
    this.commandBarListen = commandBarListen;
    this.commandBarWriteComments = commandBarWriteComments;
    this.commandBtnContents = commandBtnContents;
    this.commandBtnNotes = commandBtnNotes;
    this.commandBtnReviews = commandBtnReviews;
    this.commandBtnSettings = commandBtnSettings;
    this.commandBtnVote = commandBtnVote;
    this.playerContainer = playerContainer;
    this.readerBarCommands = readerBarCommands;
    this.seekBarPanel = seekBarPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given LayoutParams from a
   * parent; its layout_ attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static PanelCommandBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelCommandBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching, so the parent only supplies
    // LayoutParams; inflating with attach true would return the parent rather than this layout's
    // root.
    View root = inflater.inflate(R.layout.panel_command_bar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelCommandBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the failing view. For
      // example, if command_btn_notes is absent, the first four lookups succeed and the thrown
      // message names command_btn_notes.
      id = R.id.command_bar_container;
      // findChildViewById searches below rootView, not rootView itself, so none of these ids may
      // belong to the root.
      LinearLayout commandBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandBarContainer == null) {
        break missingId;
      }

      id = R.id.command_bar_listen;
      ReaderListenView commandBarListen = ViewBindings.findChildViewById(rootView, id);
      if (commandBarListen == null) {
        break missingId;
      }

      id = R.id.command_bar_write_comments;
      ReaderWriteCommentsView commandBarWriteComments = ViewBindings.findChildViewById(rootView, id);
      if (commandBarWriteComments == null) {
        break missingId;
      }

      id = R.id.command_btn_contents;
      ReaderCommandBarButton commandBtnContents = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnContents == null) {
        break missingId;
      }

      id = R.id.command_btn_notes;
      ReaderCommandBarButton commandBtnNotes = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnNotes == null) {
        break missingId;
      }

      id = R.id.command_btn_reviews;
      ReaderCommandBarButton commandBtnReviews = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnReviews == null) {
        break missingId;
      }

      id = R.id.command_btn_settings;
      ReaderCommandBarButton commandBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnSettings == null) {
        break missingId;
      }

      id = R.id.command_btn_vote;
      ReaderCommandBarButton commandBtnVote = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnVote == null) {
        break missingId;
      }

      id = R.id.player_container;
      LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.reader_bar_commands;
      LinearLayout readerBarCommands = ViewBindings.findChildViewById(rootView, id);
      if (readerBarCommands == null) {
        break missingId;
      }

      id = R.id.seek_bar_panel;
      SeekBarView seekBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPanel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eleven lookups.
      return new PanelCommandBarBinding((ConstraintLayout) rootView, commandBarContainer,
          commandBarListen, commandBarWriteComments, commandBtnContents, commandBtnNotes,
          commandBtnReviews, commandBtnSettings, commandBtnVote, playerContainer,
          readerBarCommands, seekBarPanel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
