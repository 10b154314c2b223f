package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CorneredBorderLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.view.notification.DownloadProgressView;
import com.talderex.book.reader.widget.TextView;

public final class ViewAuthorConversationFileAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentPhoto;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final CorneredBorderLayout corneredBorder;

  @NonNull
  public final TextView date;

  @NonNull
  public final DownloadProgressView downloadProgressView;

  @NonNull
  public final ImageView fileIc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sendingStatus;

  @NonNull
  public final TextView sysText;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewAuthorConversationFileAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentPhoto, @NonNull UserAvatarView avatar,
      @NonNull TextView content, @NonNull CorneredBorderLayout corneredBorder,
      @NonNull TextView date, @NonNull DownloadProgressView downloadProgressView,
      @NonNull ImageView fileIc, @NonNull TextView name, @NonNull TextView sendingStatus,
      @NonNull TextView sysText, @NonNull TextView time) {
    this.rootView = rootView;
    this.attachmentPhoto = attachmentPhoto;
    this.avatar = avatar;
    this.content = content;
    this.corneredBorder = corneredBorder;
    this.date = date;
    this.downloadProgressView = downloadProgressView;
    this.fileIc = fileIc;
    this.name = name;
    this.sendingStatus = sendingStatus;
    this.sysText = sysText;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorConversationFileAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorConversationFileAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the layout params. The
    // addView below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_author_conversation_file_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorConversationFileAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eleven lookups, so when a break exits the block it
    // still holds the id of the view that was missing.
    missingId: {
      // Lookups follow the constructor's parameter order; if both attachment_photo and time were
      // absent, only attachment_photo would be reported.
      id = R.id.attachment_photo;
      ImageView attachmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPhoto == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cornered_border;
      CorneredBorderLayout corneredBorder = ViewBindings.findChildViewById(rootView, id);
      if (corneredBorder == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_progress_view;
      DownloadProgressView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.file_ic;
      ImageView fileIc = ViewBindings.findChildViewById(rootView, id);
      if (fileIc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sending_status;
      TextView sendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendingStatus == null) {
        break missingId;
      }

      id = R.id.sys_text;
      TextView sysText = ViewBindings.findChildViewById(rootView, id);
      if (sysText == null) {
        break missingId;
      }

      // time is the last required child; passing this check means all eleven views were found.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the arguments follow the
      // constructor's order.
      return new ViewAuthorConversationFileAttachmentBinding((ConstraintLayout) rootView,
          attachmentPhoto, avatar, content, corneredBorder, date, downloadProgressView, fileIc, name,
          sendingStatus, sysText, time);
    }
    // getResourceName converts the stored id to its package-qualified resource name, for example
    // one ending in sending_status, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
