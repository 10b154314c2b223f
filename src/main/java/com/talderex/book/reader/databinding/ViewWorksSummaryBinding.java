/*
 * Holds direct references to the views of the view_works_summary layout so callers can set a
 * work's title, people, cover, rating and tips without repeated lookups. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and then hand the root to bind.
 * bind looks up each required child by id in a fixed order. If any of the fifteen is absent, it
 * stops at the first missing one and throws with that id's resource name. Otherwise it wraps the
 * root, cast to RelativeLayout, together with every child it found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class ViewWorksSummaryBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed root to
   * RelativeLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookRatingInfo;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView contentSpace;

  /**
   * The lookup result is assigned to WorksCoverView, so the view with id cover must be of that
   * class or bind throws a ClassCastException.
   */
  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingInfo;

  @NonNull
  public final LinearLayout ratingInfoContainer;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView ratingTip;

  @NonNull
  public final TextView readingTip;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translator;

  private ViewWorksSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView bookRatingInfo, @NonNull TextView category,
      @NonNull TextView contentSpace, @NonNull WorksCoverView cover, @NonNull TextView publisher,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingInfo,
      @NonNull LinearLayout ratingInfoContainer, @NonNull TextView ratingText,
      @NonNull TextView ratingTip, @NonNull TextView readingTip, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull TextView translator) {
    this.rootView = rootView;
    this.author = author;
    this.bookRatingInfo = bookRatingInfo;
    this.category = category;
    this.contentSpace = contentSpace;
    this.cover = cover;
    this.publisher = publisher;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.ratingInfoContainer = ratingInfoContainer;
    this.ratingText = ratingText;
    this.ratingTip = ratingTip;
    this.readingTip = readingTip;
    this.subTitle = subTitle;
    this.title = title;
    this.translator = translator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attach is false here. That way
    // inflate returns the layout root itself rather than the parent, and bind receives the right
    // view.
    View root = inflater.inflate(R.layout.view_works_summary, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must supply a non-null parent, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out and skips the constructor call, landing on the
    // error path below. Reaching the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.author;
      // findChildViewById searches rootView's descendants and returns null when no view has that
      // id.
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.book_rating_info;
      TextView bookRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingInfo == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.content_space;
      TextView contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_info;
      TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.rating_info_container;
      LinearLayout ratingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoContainer == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.rating_tip;
      TextView ratingTip = ViewBindings.findChildViewById(rootView, id);
      if (ratingTip == null) {
        break missingId;
      }

      id = R.id.reading_tip;
      TextView readingTip = ViewBindings.findChildViewById(rootView, id);
      if (readingTip == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translator;
      TextView translator = ViewBindings.findChildViewById(rootView, id);
      if (translator == null) {
        break missingId;
      }

      // Only now is the root cast, after every child is confirmed present.
      return new ViewWorksSummaryBinding((RelativeLayout) rootView, author, bookRatingInfo,
          category, contentSpace, cover, publisher, ratingBar, ratingInfo, ratingInfoContainer,
          ratingText, ratingTip, readingTip, subTitle, title, translator);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing author view is
    // reported as "<package>:id/author".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
