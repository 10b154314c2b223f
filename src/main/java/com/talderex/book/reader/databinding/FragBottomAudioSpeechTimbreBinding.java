/*
 * Binds the frag_bottom_audio_speech_timbre layout, whose ConstraintLayout root holds a cancel
 * image, a RecyclerView and a title text. inflate builds the layout and passes its root to bind,
 * which finds each child by id in field order. The binding only holds the RecyclerView and sets no
 * adapter or layout manager on it. A missing child makes bind throw a NullPointerException that
 * names its id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomAudioSpeechTimbreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvSpeechTimbre;

  @NonNull
  public final TextView tvTitle;

  private FragBottomAudioSpeechTimbreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvSpeechTimbre, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvSpeechTimbre = rvSpeechTimbre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomAudioSpeechTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomAudioSpeechTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but added by hand, so inflate returns
    // the layout root; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_bottom_audio_speech_timbre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomAudioSpeechTimbreBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, iv_cancel, rv_speech_timbre, tv_title, and the block stops
    // at the first miss. Only that id reaches the message, even if later ones are also absent.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_speech_timbre;
      RecyclerView rvSpeechTimbre = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeechTimbre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragBottomAudioSpeechTimbreBinding((ConstraintLayout) rootView, ivCancel,
          rvSpeechTimbre, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
