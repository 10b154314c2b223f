package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewUgcSnapShotInReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView copyrightInfo;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Only this FrameLayout is bound; views added inside it are not tracked by the holder.
   */
  @NonNull
  public final FrameLayout ugcContentContainer;

  @NonNull
  public final TextView user;

  private ViewUgcSnapShotInReaderBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView copyrightInfo, @NonNull WorksCoverView cover,
      @NonNull android.widget.TextView date,
      @NonNull TextView title, @NonNull View topLine, @NonNull FrameLayout ugcContentContainer,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.author = author;
    this.copyrightInfo = copyrightInfo;
    this.cover = cover;
    this.date = date;
    this.title = title;
    this.topLine = topLine;
    this.ugcContentContainer = ugcContentContainer;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUgcSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ugc_snap_shot_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcSnapShotInReaderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that a break leaves the failing id behind.
    int id;
    // For example, a layout lacking only user passes seven checks and breaks on the last, so the
    // message names user's id.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.copyright_info;
      TextView copyrightInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyrightInfo == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.ugc_content_container;
      FrameLayout ugcContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ugcContentContainer == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewUgcSnapShotInReaderBinding((LinearLayout) rootView, author, copyrightInfo,
          cover, date, title, topLine, ugcContentContainer, user);
    }
    // getResourceName gives the full package:type/entry name, making the error readable instead of
    // a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
