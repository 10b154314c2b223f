/*
 * Binds the frag_bottom_audio_speech_purchase layout, whose ConstraintLayout root holds a cancel
 * text and a go button. inflate builds the layout and passes the root to bind. bind finds the two
 * children by id, cancel first, and either returns the filled binding or throws a
 * NullPointerException naming the id that is missing.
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
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomAudioSpeechPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ButtonBlue90 tvGo;

  private FragBottomAudioSpeechPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull ButtonBlue90 tvGo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomAudioSpeechPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomAudioSpeechPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached, so the
    // returned view is the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_audio_speech_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomAudioSpeechPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the missing view. If only
    // tv_go is missing, the message names tv_go.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ButtonBlue90 tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragBottomAudioSpeechPurchaseBinding((ConstraintLayout) rootView, tvCancel, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
