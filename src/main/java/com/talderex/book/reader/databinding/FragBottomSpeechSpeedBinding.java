/*
 * Holds typed references to the views of the speech-speed bottom layout: a cancel icon, an option
 * wheel, a cancel label and an OK button. Callers then need no repeated lookups. Both inflate
 * overloads build the view tree from the layout resource and hand its root to bind. bind resolves
 * each child once and constructs the binding, and it can also be called directly on a tree
 * inflated elsewhere. A binding exists only when all four children are found and the root is a
 * ConstraintLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public final class FragBottomSpeechSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final OptionWheelLayout owSpeechSpeed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ButtonBlue90 tvOk;

  private FragBottomSpeechSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull OptionWheelLayout owSpeechSpeed,
      @NonNull TextView tvCancel, @NonNull ButtonBlue90 tvOk) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.owSpeechSpeed = owSpeechSpeed;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params; the view is added just below. Passing true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.frag_bottom_speech_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomSpeechSpeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first miss, so only one absent view is ever
    // reported. Example: if iv_cancel is found but ow_speech_speed is not, id still holds
    // R.id.ow_speech_speed when the break jumps out. The message then names
    // "<package>:id/ow_speech_speed".
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ow_speech_speed;
      OptionWheelLayout owSpeechSpeed = ViewBindings.findChildViewById(rootView, id);
      if (owSpeechSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ButtonBlue90 tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new FragBottomSpeechSpeedBinding((ConstraintLayout) rootView, ivCancel,
          owSpeechSpeed, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
