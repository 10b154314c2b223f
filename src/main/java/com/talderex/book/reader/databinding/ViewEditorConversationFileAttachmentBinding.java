/*
 * Binds the view_editor_conversation_file_attachment layout. inflate builds the view tree from the
 * layout resource. bind then looks up eleven required child views by id and stores them, with the
 * ConstraintLayout root, in final fields. Both inflate overloads end in bind, so every instance
 * comes from a lookup that found all eleven views. The first view that cannot be found stops the
 * lookup, and a NullPointerException names its resource id. Callers then read the public fields
 * directly.
 */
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

/**
 * The constructor is private, so a caller cannot build an instance with null views; bind is the
 * one entry point.
 */
public final class ViewEditorConversationFileAttachmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a root of another type
   * fails there with ClassCastException.
   */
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

  private ViewEditorConversationFileAttachmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewEditorConversationFileAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditorConversationFileAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attach is always false, so adding the root happens
    // below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_editor_conversation_file_attachment, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorConversationFileAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so a break leaves it
    // holding the id that failed. For example, if attachment_photo and avatar are found but
    // content is not, the error names content and the later views are never searched.
    missingId: {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every constructor argument is non-null.
      return new ViewEditorConversationFileAttachmentBinding((ConstraintLayout) rootView,
          attachmentPhoto, avatar, content, corneredBorder, date, downloadProgressView, fileIc,
          name, sendingStatus, sysText, time);
    }
    // Turns the failed numeric id back into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
