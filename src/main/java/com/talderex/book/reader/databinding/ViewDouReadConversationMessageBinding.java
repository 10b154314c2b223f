/*
 * Binds one conversation message row: a ConstraintLayout root with an avatar, a bordered content
 * area, and text views for title, content, sender name, system text, date and time. inflate
 * creates the row and passes its root to bind, and bind can also be called on an existing view.
 * bind checks all eight children in declaration order and returns a holder only when every one
 * exists. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.talderex.book.reader.view.CorneredBorderLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public final class ViewDouReadConversationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTitle;

  /**
   * The lookup result is assigned to a CorneredBorderLayout, so the view carrying this id must be
   * of that type or binding fails with a ClassCastException.
   */
  @NonNull
  public final CorneredBorderLayout corneredBorder;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sysText;

  @NonNull
  public final TextView time;

  private ViewDouReadConversationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull TextView content, @NonNull TextView contentTitle,
      @NonNull CorneredBorderLayout corneredBorder, @NonNull TextView date, @NonNull TextView name,
      @NonNull TextView sysText, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.contentTitle = contentTitle;
    this.corneredBorder = corneredBorder;
    this.date = date;
    this.name = name;
    this.sysText = sysText;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDouReadConversationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDouReadConversationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_dou_read_conversation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDouReadConversationMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and leaves the block. The order is avatar, content,
    // content_title, cornered_border, date, name, sys_text, time, so an earlier id wins when
    // several are missing.
    missingId: {
      // Children are searched for among the root's descendants, so an id on the root view itself
      // would not be found.
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView contentTitle = ViewBindings.findChildViewById(rootView, R.id.content_title);
      if (contentTitle == null) {
        id = R.id.content_title;
        break missingId;
      }
      CorneredBorderLayout corneredBorder = ViewBindings.findChildViewById(rootView, R.id.cornered_border);
      if (corneredBorder == null) {
        id = R.id.cornered_border;
        break missingId;
      }
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      TextView sysText = ViewBindings.findChildViewById(rootView, R.id.sys_text);
      if (sysText == null) {
        id = R.id.sys_text;
        break missingId;
      }
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      // The root cast comes last, after all eight lookups succeed, so a wrong root type appears
      // only once every child is present.
      return new ViewDouReadConversationMessageBinding((ConstraintLayout) rootView, avatar, content,
          contentTitle, corneredBorder, date, name, sysText, time);
    }
    // getResourceName gives the full resource name of the failing id, and it becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
