/*
 * Binds the view_page_chapter_corrupted layout: a RelativeLayout root with one required Button,
 * download. inflate creates the layout without attaching, adds it to the parent when asked, and
 * passes it to bind. bind throws a NullPointerException naming the id if the button cannot be
 * found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewPageChapterCorruptedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button download;

  private ViewPageChapterCorruptedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button download) {
    this.rootView = rootView;
    this.download = download;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageChapterCorruptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageChapterCorruptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind gets the RelativeLayout itself;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_page_chapter_corrupted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageChapterCorruptedBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // There is only one lookup, so on failure id is always R.id.download.
    missingId: {
      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewPageChapterCorruptedBinding((RelativeLayout) rootView, download);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
