/*
 * Wraps a similar-audio item layout with typed fields for a cover and three text views under a
 * LinearLayout root. Inflation goes through the three-argument inflate, which may add the root to
 * a parent, and then through bind. bind resolves every id and fails on the first one that is
 * missing.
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

public final class ViewSimilarAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abstractInfo;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private ViewSimilarAudioItemBinding(@NonNull LinearLayout rootView, @NonNull TextView abstractInfo, @NonNull WorksCoverView cover, @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.abstractInfo = abstractInfo;
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimilarAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimilarAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the root is
    // added afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_similar_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimilarAudioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order. A layout lacking both info and title fails on info, the
      // earlier lookup.
      id = R.id.abstract_info;
      TextView abstractInfo = ViewBindings.findChildViewById(rootView, id);
      if (abstractInfo == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each constructor argument is non-null. The
      // root must be a LinearLayout for this cast to succeed.
      return new ViewSimilarAudioItemBinding((LinearLayout) rootView, abstractInfo, cover, info, title);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
