/*
 * Binds the layout used for a speech notification: a LinearLayout root holding a cover image, play
 * and stop images, and title and subtitle texts. Callers create it with inflate or bind an
 * existing root, and both paths end in bind. bind resolves the five children by ID in the order
 * cover, play, stop, subtitle, title, and stops with a NullPointerException at the first one
 * missing. The views are platform ImageView and TextView, and the root is cast to LinearLayout, so
 * the layout's root must be one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class LayoutSpeechNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speechNotifyCover;

  @NonNull
  public final ImageView speechNotifyPlay;

  @NonNull
  public final ImageView speechNotifyStop;

  @NonNull
  public final TextView speechNotifySubtitle;

  @NonNull
  public final TextView speechNotifyTitle;

  private LayoutSpeechNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView speechNotifyCover, @NonNull ImageView speechNotifyPlay,
      @NonNull ImageView speechNotifyStop, @NonNull TextView speechNotifySubtitle,
      @NonNull TextView speechNotifyTitle) {
    this.rootView = rootView;
    this.speechNotifyCover = speechNotifyCover;
    this.speechNotifyPlay = speechNotifyPlay;
    this.speechNotifyStop = speechNotifyStop;
    this.speechNotifySubtitle = speechNotifySubtitle;
    this.speechNotifyTitle = speechNotifyTitle;
  }

  /**
   * Typed as LinearLayout to match the cast in bind, so callers get that type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeechNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeechNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_speech_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeechNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the ID whose lookup returned null; the return
    // at the end runs only if none did.
    missingId: {
      id = R.id.speech_notify_cover;
      ImageView speechNotifyCover = ViewBindings.findChildViewById(rootView, id);
      if (speechNotifyCover == null) {
        break missingId;
      }

      id = R.id.speech_notify_play;
      ImageView speechNotifyPlay = ViewBindings.findChildViewById(rootView, id);
      if (speechNotifyPlay == null) {
        break missingId;
      }

      id = R.id.speech_notify_stop;
      ImageView speechNotifyStop = ViewBindings.findChildViewById(rootView, id);
      if (speechNotifyStop == null) {
        break missingId;
      }

      id = R.id.speech_notify_subtitle;
      TextView speechNotifySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (speechNotifySubtitle == null) {
        break missingId;
      }

      id = R.id.speech_notify_title;
      TextView speechNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (speechNotifyTitle == null) {
        break missingId;
      }

      // All five references are non-null here, and the constructor stores them without further
      // checks.
      return new LayoutSpeechNotificationBinding((LinearLayout) rootView, speechNotifyCover,
          speechNotifyPlay, speechNotifyStop, speechNotifySubtitle, speechNotifyTitle);
    }
    // Example: if speech_notify_play is missing, the message names speech_notify_play, and stop,
    // subtitle and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
