/*
 * Binds the speech control panel layout, whose root is a FrameLayout, to typed fields for the exit
 * button, the pause and timer buttons, the speed seek bar, the voice group and the timer panel.
 * The inflate overloads inflate the panel layout and pass the result to bind. Bind finds each
 * child by id and constructs the binding only when all six are present. Every field is final and
 * set once in the private constructor, so a binding holds views from a single inflated tree.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.IndexedSeekBar;
import com.talderex.book.reader.view.ReaderCheckedGroup;
import com.talderex.book.reader.view.ReaderWhiteButton;
import com.talderex.book.reader.view.SpeechOperationButton;
import com.talderex.book.reader.view.reader.ReaderSpeechTimerPanel;

public final class PanelReaderSpeechingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReaderWhiteButton btnExit;

  @NonNull
  public final SpeechOperationButton pause;

  @NonNull
  public final IndexedSeekBar speechSpeedSeekbar;

  @NonNull
  public final ReaderCheckedGroup speechVoiceGroup;

  @NonNull
  public final SpeechOperationButton timer;

  @NonNull
  public final ReaderSpeechTimerPanel timerPanel;

  private PanelReaderSpeechingBinding(@NonNull FrameLayout rootView,
      @NonNull ReaderWhiteButton btnExit, @NonNull SpeechOperationButton pause,
      @NonNull IndexedSeekBar speechSpeedSeekbar, @NonNull ReaderCheckedGroup speechVoiceGroup,
      @NonNull SpeechOperationButton timer, @NonNull ReaderSpeechTimerPanel timerPanel) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.pause = pause;
    this.speechSpeedSeekbar = speechSpeedSeekbar;
    this.speechVoiceGroup = speechVoiceGroup;
    this.timer = timer;
    this.timerPanel = timerPanel;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelReaderSpeechingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelReaderSpeechingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only derives layout params from parent; the view is
    // added once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_reader_speeching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelReaderSpeechingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in field order and stop at the first absent view, so if both pause and timer are
    // missing the error names only pause.
    missingId: {
      id = R.id.btn_exit;
      ReaderWhiteButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.pause;
      SpeechOperationButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.speech_speed_seekbar;
      IndexedSeekBar speechSpeedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (speechSpeedSeekbar == null) {
        break missingId;
      }

      id = R.id.speech_voice_group;
      ReaderCheckedGroup speechVoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (speechVoiceGroup == null) {
        break missingId;
      }

      id = R.id.timer;
      SpeechOperationButton timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_panel;
      ReaderSpeechTimerPanel timerPanel = ViewBindings.findChildViewById(rootView, id);
      if (timerPanel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PanelReaderSpeechingBinding((FrameLayout) rootView, btnExit, pause,
          speechSpeedSeekbar, speechVoiceGroup, timer, timerPanel);
    }
    // id still holds the last lookup attempted, which is the missing one; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
