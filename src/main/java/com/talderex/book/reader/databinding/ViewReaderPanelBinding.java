/*
 * Binds the reader's main panel layout. Its FrameLayout root has a toolbar, a command bar, setting
 * and member panels, more-settings and more-background panels, a seek tip, a draggable right
 * drawer container, a fit-system-window base frame, a panel frame and two plain background views.
 * inflate produces the root and passes it to bind, which looks up all twelve children in turn. A
 * binding is built only when every lookup succeeds, so callers can use each field without null
 * checks. The first absent view stops the lookup and is reported by its resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.DraggableLayout;
import com.talderex.book.reader.view.CommandBarView;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.panel.ReaderMemberView;
import com.talderex.book.reader.view.panel.ReaderMoreBackgroundView;
import com.talderex.book.reader.view.panel.ReaderSettingView;
import com.talderex.book.reader.view.panel.SeekTipView;
import com.talderex.book.reader.view.reader.ReaderMoreSettingPanel;

public final class ViewReaderPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View background;

  /**
   * Also a plain View; bind only checks that a view with this id exists.
   */
  @NonNull
  public final View backgroundMember;

  @NonNull
  public final CommandBarView commandBar;

  @NonNull
  public final FrameLayout fitSystemWindowBase;

  @NonNull
  public final RelativeLayout panelFrame;

  @NonNull
  public final ReaderMemberView readerMember;

  @NonNull
  public final ReaderMoreBackgroundView readerMoreBackground;

  @NonNull
  public final ReaderMoreSettingPanel readerMoreSetting;

  @NonNull
  public final ReaderSettingView readerSetting;

  @NonNull
  public final DraggableLayout rightDrawerFragContainer;

  @NonNull
  public final SeekTipView seekTip;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * The constructor only stores references. Being private, it is called only by bind, which passes
   * views already checked for presence.
   */
  private ViewReaderPanelBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull View backgroundMember, @NonNull CommandBarView commandBar,
      @NonNull FrameLayout fitSystemWindowBase, @NonNull RelativeLayout panelFrame,
      @NonNull ReaderMemberView readerMember,
      @NonNull ReaderMoreBackgroundView readerMoreBackground,
      @NonNull ReaderMoreSettingPanel readerMoreSetting, @NonNull ReaderSettingView readerSetting,
      @NonNull DraggableLayout rightDrawerFragContainer, @NonNull SeekTipView seekTip,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundMember = backgroundMember;
    this.commandBar = commandBar;
    this.fitSystemWindowBase = fitSystemWindowBase;
    this.panelFrame = panelFrame;
    this.readerMember = readerMember;
    this.readerMoreBackground = readerMoreBackground;
    this.readerMoreSetting = readerMoreSetting;
    this.readerSetting = readerSetting;
    this.rightDrawerFragContainer = rightDrawerFragContainer;
    this.seekTip = seekTip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used for layout params. addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reader_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each of the twelve lookups, so a break leaves it at the first view
    // not found. The lookups run in field order, from background to toolbar.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_member;
      View backgroundMember = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMember == null) {
        break missingId;
      }

      id = R.id.command_bar;
      // Assigning the generic lookup result to a typed local inserts a cast. A view with this id
      // but another class therefore throws ClassCastException instead of being reported as
      // missing.
      CommandBarView commandBar = ViewBindings.findChildViewById(rootView, id);
      if (commandBar == null) {
        break missingId;
      }

      id = R.id.fit_system_window_base;
      FrameLayout fitSystemWindowBase = ViewBindings.findChildViewById(rootView, id);
      if (fitSystemWindowBase == null) {
        break missingId;
      }

      id = R.id.panel_frame;
      RelativeLayout panelFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelFrame == null) {
        break missingId;
      }

      id = R.id.reader_member;
      ReaderMemberView readerMember = ViewBindings.findChildViewById(rootView, id);
      if (readerMember == null) {
        break missingId;
      }

      id = R.id.reader_more_background;
      ReaderMoreBackgroundView readerMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (readerMoreBackground == null) {
        break missingId;
      }

      id = R.id.reader_more_setting;
      ReaderMoreSettingPanel readerMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (readerMoreSetting == null) {
        break missingId;
      }

      id = R.id.reader_setting;
      ReaderSettingView readerSetting = ViewBindings.findChildViewById(rootView, id);
      if (readerSetting == null) {
        break missingId;
      }

      id = R.id.right_drawer_frag_container;
      DraggableLayout rightDrawerFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerFragContainer == null) {
        break missingId;
      }

      id = R.id.seek_tip;
      SeekTipView seekTip = ViewBindings.findChildViewById(rootView, id);
      if (seekTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root must be a FrameLayout or the cast
      // throws.
      return new ViewReaderPanelBinding((FrameLayout) rootView, background, backgroundMember,
          commandBar, fitSystemWindowBase, panelFrame, readerMember, readerMoreBackground,
          readerMoreSetting, readerSetting, rightDrawerFragContainer, seekTip, toolbar);
    }
    // The resource name goes into the message instead of the raw integer, so the failing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
