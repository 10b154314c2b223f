/*
 * Holds the four CommandBarButton children of the view_chapter_reader_bottom_bar layout (discuss,
 * flower, index and vote) under a FrameLayout root. inflate builds the view tree and passes it to
 * bind. bind finds each button by id in that order and throws a NullPointerException naming the
 * first one absent; otherwise it returns a binding with all four set.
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
import com.talderex.book.reader.view.CommandBarButton;

public final class ViewChapterReaderBottomBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommandBarButton discuss;

  @NonNull
  public final CommandBarButton flower;

  @NonNull
  public final CommandBarButton index;

  @NonNull
  public final CommandBarButton vote;

  private ViewChapterReaderBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull CommandBarButton discuss, @NonNull CommandBarButton flower,
      @NonNull CommandBarButton index, @NonNull CommandBarButton vote) {
    this.rootView = rootView;
    this.discuss = discuss;
    this.flower = flower;
    this.index = index;
    this.vote = vote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_chapter_reader_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterReaderBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // With several buttons missing, the error names the first in this order, discuss before
      // flower, index and vote.
      id = R.id.discuss;
      CommandBarButton discuss = ViewBindings.findChildViewById(rootView, id);
      if (discuss == null) {
        break missingId;
      }

      id = R.id.flower;
      CommandBarButton flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.index;
      CommandBarButton index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.vote;
      CommandBarButton vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewChapterReaderBottomBarBinding((FrameLayout) rootView, discuss, flower, index,
          vote);
    }
    // The resource name of the failed id, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
