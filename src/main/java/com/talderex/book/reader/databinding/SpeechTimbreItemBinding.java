/*
 * Gives typed access to the views of the speech timbre list item: an avatar, a title and a
 * description inside a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * looks up each required child by id and throws if any is absent, so a returned binding always
 * holds non-null views.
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
import com.talderex.book.reader.widget.TextView;

public final class SpeechTimbreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView ivSpeechTimbre;

  @NonNull
  public final LinearLayout llSpeechTimbre;

  @NonNull
  public final TextView tvSpeechTimbreDescription;

  @NonNull
  public final TextView tvSpeechTimbreTitle;

  private SpeechTimbreItemBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView ivSpeechTimbre, @NonNull LinearLayout llSpeechTimbre,
      @NonNull TextView tvSpeechTimbreDescription, @NonNull TextView tvSpeechTimbreTitle) {
    this.rootView = rootView;
    this.ivSpeechTimbre = ivSpeechTimbre;
    this.llSpeechTimbre = llSpeechTimbre;
    this.tvSpeechTimbreDescription = tvSpeechTimbreDescription;
    this.tvSpeechTimbreTitle = tvSpeechTimbreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechTimbreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechTimbreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root still takes layout params from parent, then
    // adds it by hand only when requested.
    View root = inflater.inflate(R.layout.speech_timbre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechTimbreItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching; the first miss breaks out of this block to the
    // throw below, so the message names exactly that view.
    missingId: {
      id = R.id.iv_speech_timbre;
      UserAvatarView ivSpeechTimbre = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechTimbre == null) {
        break missingId;
      }

      // llSpeechTimbre is the root itself rather than a looked-up child, so the root must be a
      // LinearLayout or this cast fails.
      LinearLayout llSpeechTimbre = (LinearLayout) rootView;

      id = R.id.tv_speech_timbre_description;
      TextView tvSpeechTimbreDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechTimbreDescription == null) {
        break missingId;
      }

      id = R.id.tv_speech_timbre_title;
      TextView tvSpeechTimbreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechTimbreTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as llSpeechTimbre.
      return new SpeechTimbreItemBinding((LinearLayout) rootView, ivSpeechTimbre, llSpeechTimbre,
          tvSpeechTimbreDescription, tvSpeechTimbreTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
