/*
 * Binds the audio_speech_timbre_item layout, a LinearLayout row holding a WorksCoverView image and
 * two of the app's own TextView widgets for a title and a description. The inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then delegate to
 * bind. bind resolves the children in a fixed order (image, then description, then title) and
 * throws an exception naming the first missing ID. The root is exposed both by getRoot and as
 * llSpeechTimbre.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class AudioSpeechTimbreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorksCoverView ivSpeechTimbre;

  @NonNull
  public final LinearLayout llSpeechTimbre;

  @NonNull
  public final TextView tvSpeechTimbreDescription;

  @NonNull
  public final TextView tvSpeechTimbreTitle;

  private AudioSpeechTimbreItemBinding(@NonNull LinearLayout rootView,
      @NonNull WorksCoverView ivSpeechTimbre, @NonNull LinearLayout llSpeechTimbre,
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
  public static AudioSpeechTimbreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSpeechTimbreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root use the parent's layout params
    // without being added twice. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.audio_speech_timbre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSpeechTimbreItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just searched. For example, if the
    // description is missing but the title is present, the exception names
    // tv_speech_timbre_description, and the title lookup never runs.
    missingId: {
      id = R.id.iv_speech_timbre;
      WorksCoverView ivSpeechTimbre = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechTimbre == null) {
        break missingId;
      }

      // The root is the row itself, so it is cast instead of looked up. This throws
      // ClassCastException if the root is not a LinearLayout.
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

      return new AudioSpeechTimbreItemBinding((LinearLayout) rootView, ivSpeechTimbre,
          llSpeechTimbre, tvSpeechTimbreDescription, tvSpeechTimbreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved only on this failure path, so that a successful bind never
    // pays for the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
