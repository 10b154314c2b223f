/*
 * Wraps the author conversation message layout in a holder of typed view fields. inflate builds
 * the view tree from R.layout.view_author_conversation_message and passes its root to bind. bind
 * looks up each of the eight required child views by id and hands them, with the root, to the
 * private constructor. Every field is therefore non-null, because bind throws rather than build a
 * partial holder.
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

public final class ViewAuthorConversationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final CorneredBorderLayout corneredBorder;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView sendingStatus;

  @NonNull
  public final android.widget.TextView sysText;

  @NonNull
  public final android.widget.TextView time;

  private ViewAuthorConversationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull TextView content,
      @NonNull CorneredBorderLayout corneredBorder, @NonNull android.widget.TextView date,
      @NonNull android.widget.TextView name, @NonNull android.widget.TextView sendingStatus,
      @NonNull android.widget.TextView sysText, @NonNull android.widget.TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.corneredBorder = corneredBorder;
    this.date = date;
    this.name = name;
    this.sendingStatus = sendingStatus;
    this.sysText = sysText;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ViewAuthorConversationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorConversationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params, then
    // attaches by hand below. If attachToParent is true, parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.view_author_conversation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorConversationMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: the first lookup that returns null breaks out while id still holds the
    // failed id, so the code after the block can name it. Lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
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
      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sending_status;
      android.widget.TextView sendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendingStatus == null) {
        break missingId;
      }

      id = R.id.sys_text;
      android.widget.TextView sysText = ViewBindings.findChildViewById(rootView, id);
      if (sysText == null) {
        break missingId;
      }

      id = R.id.time;
      android.widget.TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ViewAuthorConversationMessageBinding((ConstraintLayout) rootView, avatar, content,
          corneredBorder, date, name, sendingStatus, sysText, time);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing sys_text view is reported by that resource name rather than by its
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
