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

public final class ViewUgcSnapShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView copyrightInfo;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Unlike the other text fields, date is a plain android.widget.TextView rather than the
   * project's TextView widget.
   */
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Only the FrameLayout itself is bound; nothing inside it is looked up here.
   */
  @NonNull
  public final FrameLayout ugcContentContainer;

  @NonNull
  public final TextView user;

  private ViewUgcSnapShotBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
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
  public static ViewUgcSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ugc_snap_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcSnapShotBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the break exits with the id that failed.
    int id;
    // The lookups run in the same order as the constructor parameters; e.g. if author through date
    // exist but title does not, the break happens at title and the message names title's resource
    // id, without checking top_line, ugc_content_container or user.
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

      return new ViewUgcSnapShotBinding((LinearLayout) rootView, author, copyrightInfo, cover, date,
          title, topLine, ugcContentContainer, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
