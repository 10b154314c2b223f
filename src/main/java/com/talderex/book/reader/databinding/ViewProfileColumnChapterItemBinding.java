/*
 * Binds the chapter item layout's views into one holder. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up seven child views by id and hands them to the private
 * constructor, together with the root cast to ConstraintLayout. getRoot returns that root. If any
 * lookup fails, bind throws instead of building a partial holder.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewProfileColumnChapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterAbstract;

  @NonNull
  public final TextView chapterLock;

  @NonNull
  public final TextView chapterPublishDate;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView lastReadLabel;

  @NonNull
  public final Space topPadding;

  private ViewProfileColumnChapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterAbstract, @NonNull TextView chapterLock,
      @NonNull TextView chapterPublishDate, @NonNull TextView chapterTitle, @NonNull TextView info,
      @NonNull TextView lastReadLabel, @NonNull Space topPadding) {
    this.rootView = rootView;
    this.chapterAbstract = chapterAbstract;
    this.chapterLock = chapterLock;
    this.chapterPublishDate = chapterPublishDate;
    this.chapterTitle = chapterTitle;
    this.info = info;
    this.lastReadLabel = lastReadLabel;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileColumnChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileColumnChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, so the returned binding
    // always wraps the layout root rather than the parent. With attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_profile_column_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileColumnChapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the
    // failing id. For example, if the info view is absent, id stays R.id.info and the exception
    // names that resource. Only when all seven views are found does the block return.
    missingId: {
      id = R.id.chapter_abstract;
      TextView chapterAbstract = ViewBindings.findChildViewById(rootView, id);
      if (chapterAbstract == null) {
        break missingId;
      }

      id = R.id.chapter_lock;
      TextView chapterLock = ViewBindings.findChildViewById(rootView, id);
      if (chapterLock == null) {
        break missingId;
      }

      id = R.id.chapter_publish_date;
      TextView chapterPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (chapterPublishDate == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.last_read_label;
      TextView lastReadLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastReadLabel == null) {
        break missingId;
      }

      id = R.id.top_padding;
      Space topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileColumnChapterItemBinding((ConstraintLayout) rootView, chapterAbstract,
          chapterLock, chapterPublishDate, chapterTitle, info, lastReadLabel, topPadding);
    }
    // Turns the failing id into its resource name, so the message says which view is absent rather
    // than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
