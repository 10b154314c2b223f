/*
 * Binds the speech-timbre bottom layout and keeps typed references to its cancel icon, its list of
 * timbres in a RecyclerView, and its title. An inflate overload inflates the layout resource and
 * passes the root to bind. bind finds the three children once and fails with the first missing id,
 * so a binding never holds a null view.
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

public final class FragBottomSpeechTimbreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvSpeechTimbre;

  @NonNull
  public final TextView tvTitle;

  private FragBottomSpeechTimbreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvSpeechTimbre,
      @NonNull TextView tvTitle) {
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
  public static FragBottomSpeechTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: getRoot() must still be added to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomSpeechTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not attach; attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_speech_timbre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomSpeechTimbreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checked in the order ivCancel, rvSpeechTimbre, tvTitle. Example: with only tv_title absent,
    // the first two lookups succeed, id becomes R.id.tv_title, and the break lands on the
    // exception naming it.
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

      // Succeeds only when the root view really is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragBottomSpeechTimbreBinding((ConstraintLayout) rootView, ivCancel,
          rvSpeechTimbre, tvTitle);
    }
    // getResourceName turns the numeric id back into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
