/*
 * Wraps the view_note_operation layout, whose root is a LinearLayout, and holds typed references
 * to its two count labels, its lock view and its more button. Both inflate overloads build the
 * layout and then pass the root to bind. bind finds each child by id once, so callers read the
 * public fields instead of searching the view tree.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.LockView;

public final class ViewNoteOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final LockView lockBtn;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView replyCount;

  private ViewNoteOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView favCount,
      @NonNull LockView lockBtn, @NonNull AppCompatImageView moreBtn,
      @NonNull TextView replyCount) {
    this.rootView = rootView;
    this.favCount = favCount;
    this.lockBtn = lockBtn;
    this.moreBtn = moreBtn;
    this.replyCount = replyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ViewNoteOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets the parent supply layout params while
    // attachToParent alone decides attachment. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_note_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding the first
    // missing child. For example, if fav_count is found but lock_btn is absent, the exception
    // names lock_btn.
    missingId: {
      id = R.id.fav_count;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.lock_btn;
      LockView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here even when every child exists.
      return new ViewNoteOperationBinding((LinearLayout) rootView, favCount, lockBtn, moreBtn,
          replyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
