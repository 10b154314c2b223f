/*
 * Binds the chat input bar layout under a LinearLayout root. It covers an avatar, a text field, a
 * send icon, file, photo and message pickers, an input container, a divider, and a mention
 * suggestion with its name label. inflate creates the bar detached and adds it to parent when
 * asked. bind then finds all ten children by id in a fixed order and builds the binding only if
 * every lookup succeeds. The fields are final and set once, so a binding stays tied to the root
 * view it was built from.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewChatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout chatInputContainer;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View divider;

  /**
   * This field uses the app's own TextView from the widget package, not android.widget.TextView.
   */
  @NonNull
  public final TextView editorMentionName;

  @NonNull
  public final RoundedLinearLayout editorMentionSuggestion;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView filePicker;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final LinearLayout messagePicker;

  @NonNull
  public final ImageView photoPicker;

  private ViewChatBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout chatInputContainer, @NonNull View divider,
      @NonNull TextView editorMentionName,
      @NonNull RoundedLinearLayout editorMentionSuggestion, @NonNull EditText etChat,
      @NonNull ImageView filePicker, @NonNull ImageView ivSent,
      @NonNull LinearLayout messagePicker, @NonNull ImageView photoPicker) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatInputContainer = chatInputContainer;
    this.divider = divider;
    this.editorMentionName = editorMentionName;
    this.editorMentionSuggestion = editorMentionSuggestion;
    this.etChat = etChat;
    this.filePicker = filePicker;
    this.ivSent = ivSent;
    this.messagePicker = messagePicker;
    this.photoPicker = photoPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. With attachToParent true the
    // root is added by addView, and a null parent would then throw NullPointerException.
    View root = inflater.inflate(R.layout.view_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the shared error path after the block reports the exact view
    // that was missing. Lookups stop at the first failure: if both et_chat and iv_sent are absent,
    // only et_chat is named.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_input_container;
      LinearLayout chatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view type is accepted for the divider, so this lookup fails only when the id is not
      // found under the root.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editor_mention_name;
      TextView editorMentionName = ViewBindings.findChildViewById(rootView, id);
      if (editorMentionName == null) {
        break missingId;
      }

      id = R.id.editor_mention_suggestion;
      RoundedLinearLayout editorMentionSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (editorMentionSuggestion == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.file_picker;
      ImageView filePicker = ViewBindings.findChildViewById(rootView, id);
      if (filePicker == null) {
        break missingId;
      }

      id = R.id.iv_sent;
      ImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.message_picker;
      LinearLayout messagePicker = ViewBindings.findChildViewById(rootView, id);
      if (messagePicker == null) {
        break missingId;
      }

      id = R.id.photo_picker;
      ImageView photoPicker = ViewBindings.findChildViewById(rootView, id);
      if (photoPicker == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewChatBottomBinding((LinearLayout) rootView, avatar, chatInputContainer, divider,
          editorMentionName, editorMentionSuggestion, etChat, filePicker, ivSent, messagePicker,
          photoPicker);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
