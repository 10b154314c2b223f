/*
 * Gives typed, non-null access to the views of the frag_audio_book_player layout. The inflate
 * overloads build the view tree from that layout and hand its root to bind. bind looks up
 * twenty-six required child views by id and passes them, with the root, to the private
 * constructor. A binding therefore exists only when every listed view was found; otherwise bind
 * throws before any instance is made. The root must be a LinearLayout because bind casts it, and
 * all fields are final, so their references never change after construction.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.actionview.SpeechAddToShelfView;
import com.talderex.book.reader.widget.TextView;

public final class FragAudioBookPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers can use layout-specific methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpeechAddToShelfView addShelf;

  @NonNull
  public final TextView autoFinish;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final LinearLayout commandBarContainer;

  @NonNull
  public final ConstraintLayout controllerContainer;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ImageView icPurchase;

  @NonNull
  public final ImageView icTimbre;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final LinearLayout llSpeechSpeed;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout openReader;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout seekBarContainer;

  @NonNull
  public final TextView speechSpeed;

  @NonNull
  public final TextView timbre;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toc;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final LinearLayout xmly;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it for
   * null; the order of parameters must match the argument list in bind exactly.
   */
  private FragAudioBookPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull SpeechAddToShelfView addShelf, @NonNull TextView autoFinish,
      @NonNull TextView chapterTitle, @NonNull LinearLayout commandBarContainer,
      @NonNull ConstraintLayout controllerContainer, @NonNull WorksCoverView cover,
      @NonNull TextView currentText, @NonNull ImageView icPurchase, @NonNull ImageView icTimbre,
      @NonNull ImageView icTime, @NonNull LinearLayout llSpeechSpeed, @NonNull ImageView next,
      @NonNull LinearLayout openReader, @NonNull ImageView play, @NonNull TextView playTime,
      @NonNull ImageView pre, @NonNull LinearLayout profileContainer, @NonNull TextView purchase,
      @NonNull SeekBar seekBar, @NonNull ConstraintLayout seekBarContainer,
      @NonNull TextView speechSpeed, @NonNull TextView timbre, @NonNull TextView title,
      @NonNull ImageView toc, @NonNull TextView totalTime, @NonNull LinearLayout xmly) {
    this.rootView = rootView;
    this.addShelf = addShelf;
    this.autoFinish = autoFinish;
    this.chapterTitle = chapterTitle;
    this.commandBarContainer = commandBarContainer;
    this.controllerContainer = controllerContainer;
    this.cover = cover;
    this.currentText = currentText;
    this.icPurchase = icPurchase;
    this.icTimbre = icTimbre;
    this.icTime = icTime;
    this.llSpeechSpeed = llSpeechSpeed;
    this.next = next;
    this.openReader = openReader;
    this.play = play;
    this.playTime = playTime;
    this.pre = pre;
    this.profileContainer = profileContainer;
    this.purchase = purchase;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.speechSpeed = speechSpeed;
    this.timbre = timbre;
    this.title = title;
    this.toc = toc;
    this.totalTime = totalTime;
    this.xmly = xmly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAudioBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout parameters from the XML are not
    // applied; callers that will place the view in a container can pass that container to the
    // three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAudioBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; the parent, when present, still supplies layout parameters for that root, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.frag_audio_book_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAudioBookPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the error code after it; success returns from inside the block.
    missingId: {
      id = R.id.add_shelf;
      // Searches the children of rootView for the id and yields null when none matches; the result
      // is cast to the declared type, so a view with the right id but another class fails here
      // with ClassCastException.
      SpeechAddToShelfView addShelf = ViewBindings.findChildViewById(rootView, id);
      if (addShelf == null) {
        break missingId;
      }

      id = R.id.auto_finish;
      TextView autoFinish = ViewBindings.findChildViewById(rootView, id);
      if (autoFinish == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.command_bar_container;
      LinearLayout commandBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandBarContainer == null) {
        break missingId;
      }

      id = R.id.controller_container;
      ConstraintLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.current_text;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.ic_purchase;
      ImageView icPurchase = ViewBindings.findChildViewById(rootView, id);
      if (icPurchase == null) {
        break missingId;
      }

      id = R.id.ic_timbre;
      ImageView icTimbre = ViewBindings.findChildViewById(rootView, id);
      if (icTimbre == null) {
        break missingId;
      }

      id = R.id.ic_time;
      ImageView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.ll_speech_speed;
      LinearLayout llSpeechSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeechSpeed == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.open_reader;
      LinearLayout openReader = ViewBindings.findChildViewById(rootView, id);
      if (openReader == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_container;
      ConstraintLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.speech_speed;
      TextView speechSpeed = ViewBindings.findChildViewById(rootView, id);
      if (speechSpeed == null) {
        break missingId;
      }

      id = R.id.timbre;
      TextView timbre = ViewBindings.findChildViewById(rootView, id);
      if (timbre == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toc;
      ImageView toc = ViewBindings.findChildViewById(rootView, id);
      if (toc == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.xmly;
      LinearLayout xmly = ViewBindings.findChildViewById(rootView, id);
      if (xmly == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast of rootView throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new FragAudioBookPlayerBinding((LinearLayout) rootView, addShelf, autoFinish,
          chapterTitle, commandBarContainer, controllerContainer, cover, currentText, icPurchase,
          icTimbre, icTime, llSpeechSpeed, next, openReader, play, playTime, pre, profileContainer,
          purchase, seekBar, seekBarContainer, speechSpeed, timbre, title, toc, totalTime, xmly);
    }
    // Turns the id of the first missing view into its full resource name, of the form
    // package:id/seek_bar when seek_bar is missing; lookups run in the order above, so if both
    // cover and toc are absent only cover is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with a message such as Missing required view
    // with ID: package:id/seek_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
