/*
 * Wraps the views of the note detail layout so callers reach them through typed fields instead of
 * repeated lookups. The inflate methods create the layout and pass its root to bind. bind looks up
 * each of the seven required child views by id and builds the binding only when all of them are
 * found; otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the outer LinearLayout so the caller can place or attach it.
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
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.ButtonWhiteNoCorner;
import com.talderex.book.reader.widget.TextView;

public final class LayoutAgentNoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout authorActionView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ButtonWhiteNoCorner delete;

  @NonNull
  public final ButtonWhiteNoCorner edit;

  private LayoutAgentNoteDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull LinearLayout authorActionView, @NonNull UserAvatarView avatar,
      @NonNull TextView content, @NonNull TextView date, @NonNull ButtonWhiteNoCorner delete,
      @NonNull ButtonWhiteNoCorner edit) {
    this.rootView = rootView;
    this.author = author;
    this.authorActionView = authorActionView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards, so layout params
    // still come from parent; parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_agent_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentNoteDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labelled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_action_view;
      LinearLayout authorActionView = ViewBindings.findChildViewById(rootView, id);
      if (authorActionView == null) {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ButtonWhiteNoCorner delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ButtonWhiteNoCorner edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even after all children were found.
      return new LayoutAgentNoteDetailBinding((LinearLayout) rootView, author, authorActionView,
          avatar, content, date, delete, edit);
    }
    // Turns the numeric id into its resource name so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
