/*
 * Binds the view_page_chapter_preview layout, exposing sixteen view references besides the root.
 * bind looks up fifteen children by id in declaration order, stops at the first missing one and
 * throws with that id's resource name, so a binding exists only when every required view was
 * found. virtualChapterAbsRoot is the root itself and is not looked up, and the two ViewStub
 * fields hold the stubs as found, with inflating them left to callers.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.view.ReaderBlueButton;
import com.talderex.book.reader.view.ReaderPriceView;
import com.talderex.book.reader.view.ReaderWhiteButton;
import com.talderex.book.reader.view.item.VipView;
import com.talderex.book.reader.view.panel.ReaderSwitch;
import com.talderex.book.reader.widget.TextView;

public final class ViewPageChapterPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The com.talderex widget TextView, not android.widget.TextView; the same holds for
   * subscribeDesc and title.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ReaderPriceView btnTitle;

  @NonNull
  public final ReaderBlueButton button;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final VipView chapterVipView;

  @NonNull
  public final ReaderWhiteButton secondButton;

  @NonNull
  public final TextView subscribeDesc;

  @NonNull
  public final ParagraphView summary;

  @NonNull
  public final ReaderSwitch switchAutoPurchase;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View viewSpace;

  /**
   * The same object as getRoot(), held under the root's own id name.
   */
  @NonNull
  public final ConstraintLayout virtualChapterAbsRoot;

  /**
   * A ViewStub is replaced in the hierarchy once inflated, so after inflation this field still
   * points at the detached stub and not at the inflated content; the same holds for vsPageLoading.
   */
  @NonNull
  public final ViewStub vsBottomLoading;

  @NonNull
  public final ViewStub vsPageLoading;

  private ViewPageChapterPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull ConstraintLayout btnContainer,
      @NonNull ReaderPriceView btnTitle, @NonNull ReaderBlueButton button,
      @NonNull LinearLayout buttonGroup, @NonNull VipView chapterVipView,
      @NonNull ReaderWhiteButton secondButton, @NonNull TextView subscribeDesc,
      @NonNull ParagraphView summary, @NonNull ReaderSwitch switchAutoPurchase,
      @NonNull LinearLayout switchContainer, @NonNull TextView title, @NonNull View viewSpace,
      @NonNull ConstraintLayout virtualChapterAbsRoot, @NonNull ViewStub vsBottomLoading,
      @NonNull ViewStub vsPageLoading) {
    this.rootView = rootView;
    this.author = author;
    this.btnContainer = btnContainer;
    this.btnTitle = btnTitle;
    this.button = button;
    this.buttonGroup = buttonGroup;
    this.chapterVipView = chapterVipView;
    this.secondButton = secondButton;
    this.subscribeDesc = subscribeDesc;
    this.summary = summary;
    this.switchAutoPurchase = switchAutoPurchase;
    this.switchContainer = switchContainer;
    this.title = title;
    this.viewSpace = viewSpace;
    this.virtualChapterAbsRoot = virtualChapterAbsRoot;
    this.vsBottomLoading = vsBottomLoading;
    this.vsPageLoading = vsPageLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageChapterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageChapterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the ConstraintLayout root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_page_chapter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageChapterPreviewBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Single-exit block: each failed lookup breaks out with id naming that view, and success
    // returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.author;
      // The cast to the declared type happens on assignment, so a plain android TextView with this
      // id would throw ClassCastException instead of the named error.
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btn_container;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_title;
      ReaderPriceView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.button;
      ReaderBlueButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.chapter_vip_view;
      VipView chapterVipView = ViewBindings.findChildViewById(rootView, id);
      if (chapterVipView == null) {
        break missingId;
      }

      id = R.id.second_button;
      ReaderWhiteButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.subscribe_desc;
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = R.id.summary;
      ParagraphView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switch_auto_purchase;
      ReaderSwitch switchAutoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPurchase == null) {
        break missingId;
      }

      id = R.id.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Taken directly from rootView with no lookup, because the root itself is this view.
      ConstraintLayout virtualChapterAbsRoot = (ConstraintLayout) rootView;

      id = R.id.vs_bottom_loading;
      ViewStub vsBottomLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomLoading == null) {
        break missingId;
      }

      id = R.id.vs_page_loading;
      ViewStub vsPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsPageLoading == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as virtualChapterAbsRoot, so
      // both refer to the same view.
      return new ViewPageChapterPreviewBinding((ConstraintLayout) rootView, author, btnContainer,
          btnTitle, button, buttonGroup, chapterVipView, secondButton, subscribeDesc, summary,
          switchAutoPurchase, switchContainer, title, viewSpace, virtualChapterAbsRoot,
          vsBottomLoading, vsPageLoading);
    }
    // For example, if only second_button is absent, the lookups from author through
    // chapter_vip_view succeed and id stays at R.id.second_button, whose name goes into the
    // message. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
