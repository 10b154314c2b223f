/*
 * Binds the view_editor_conversation_message layout and exposes ten child views plus its
 * ConstraintLayout root as fields. inflate creates the views from the layout resource and always
 * hands the result to bind. bind searches the tree for each required id in turn, and only a
 * complete set produces an instance. The qa_feedback container and its two text views are required
 * like the rest, so a layout lacking them cannot be bound with this class.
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
import com.talderex.book.reader.view.CorneredBorderLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

/**
 * Instances hold fixed references; to bind another view tree, call bind again for a new instance.
 */
public final class ViewEditorConversationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final CorneredBorderLayout corneredBorder;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout qaFeedbackContainer;

  @NonNull
  public final TextView qaFeedbackResolved;

  @NonNull
  public final TextView qaFeedbackUnresolved;

  @NonNull
  public final TextView sysText;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ViewEditorConversationMessageBinding(@NonNull ConstraintLayout rootView,
        @NonNull UserAvatarView avatar, @NonNull TextView content,
        @NonNull CorneredBorderLayout corneredBorder, @NonNull TextView date, @NonNull TextView name,
        @NonNull LinearLayout qaFeedbackContainer, @NonNull TextView qaFeedbackResolved,
        @NonNull TextView qaFeedbackUnresolved, @NonNull TextView sysText, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.corneredBorder = corneredBorder;
    this.date = date;
    this.name = name;
    this.qaFeedbackContainer = qaFeedbackContainer;
    this.qaFeedbackResolved = qaFeedbackResolved;
    this.qaFeedbackUnresolved = qaFeedbackUnresolved;
    this.sysText = sysText;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditorConversationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditorConversationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.view_editor_conversation_message, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorConversationMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Any null lookup jumps past the return to the throw below. Since id is set before each
    // lookup, it names the first missing view; a missing qa_feedback_resolved reports that id even
    // if later views are also absent.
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
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qa_feedback_container;
      LinearLayout qaFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.qa_feedback_resolved;
      TextView qaFeedbackResolved = ViewBindings.findChildViewById(rootView, id);
      if (qaFeedbackResolved == null) {
        break missingId;
      }

      id = R.id.qa_feedback_unresolved;
      TextView qaFeedbackUnresolved = ViewBindings.findChildViewById(rootView, id);
      if (qaFeedbackUnresolved == null) {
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

      // The cast assumes the root of this layout is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ViewEditorConversationMessageBinding((ConstraintLayout) rootView, avatar, content,
          corneredBorder, date, name, qaFeedbackContainer, qaFeedbackResolved, qaFeedbackUnresolved,
          sysText, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, with the resource name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
