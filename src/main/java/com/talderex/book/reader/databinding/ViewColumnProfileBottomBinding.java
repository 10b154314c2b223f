/*
 * Binds the six child views of the profile bottom bar (comment, download, read, subscribe and
 * votes controls plus a guideline) for a layout that has to be inflated straight into a parent.
 * inflate adds the layout's content to the given parent and then calls bind on that parent, so the
 * parent itself becomes the root. bind looks up each id in turn and throws as soon as one is
 * missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AddToShelfView;
import com.talderex.book.reader.view.BadgeDrawableView;
import com.talderex.book.reader.view.ProfileDownloadButton;
import com.talderex.book.reader.view.ReadButton;

public final class ViewColumnProfileBottomBinding implements ViewBinding {
  /**
   * This is the view handed to bind, which after inflate is the caller's parent container, not a
   * view created here.
   */
  private final View rootView;

  public final BadgeDrawableView btnComment;

  public final ProfileDownloadButton btnDownload;

  public final ReadButton btnRead;

  public final AddToShelfView btnSubscribe;

  public final BadgeDrawableView btnVotes;

  public final Guideline guideline;

  private ViewColumnProfileBottomBinding(View rootView, BadgeDrawableView btnComment,
      ProfileDownloadButton btnDownload, ReadButton btnRead, AddToShelfView btnSubscribe,
      BadgeDrawableView btnVotes, Guideline guideline) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnDownload = btnDownload;
    this.btnRead = btnRead;
    this.btnSubscribe = btnSubscribe;
    this.btnVotes = btnVotes;
    this.guideline = guideline;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's content is added straight into it; a null parent
   * fails at once with a NullPointerException naming the parent.
   */
  public static ViewColumnProfileBottomBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not used; after this call the children sit inside the parent, which is
    // why bind searches the parent.
    inflater.inflate(R.layout.view_column_profile_bottom, parent);
    return bind(parent);
  }

  public static ViewColumnProfileBottomBinding bind(View rootView) {
    int id;
    // id always holds the view being looked up, so breaking out of this block after any failed
    // lookup leaves the missing view's id ready for the error message.
    missingId: {
      id = R.id.btn_comment;
      BadgeDrawableView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ProfileDownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_read;
      ReadButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AddToShelfView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_votes;
      BadgeDrawableView btnVotes = ViewBindings.findChildViewById(rootView, id);
      if (btnVotes == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Even the guideline, which draws nothing, has to be present, or binding fails.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ViewColumnProfileBottomBinding(rootView, btnComment, btnDownload, btnRead,
          btnSubscribe, btnVotes, guideline);
    }
    // The resource name turns the numeric id into readable text for the exception, which is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
