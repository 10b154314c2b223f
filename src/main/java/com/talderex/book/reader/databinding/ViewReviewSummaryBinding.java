/*
 * Binds view_review_summary, a ConstraintLayout holding eleven required children. These include
 * the avatar, user name, VIP and author tags, rating bar, time, title, comment text, progress bar
 * and a competition badge image. inflate inflates the layout, optionally attaches it, and calls
 * bind. bind looks up the children in field order and stops at the first absent one. Together
 * these give a binding whose every field is non-null, or an exception naming the absent id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public final class ViewReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allPurchase;

  @NonNull
  public final AuthorTag authorLabel;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final VipTag badge;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView competitionBadgeImageV2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView time;

  /**
   * title is the platform android.widget.TextView, while the other text fields use the app's
   * TextView of the same simple name. That is why this one is written with its full name.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final TextView userName;

  private ViewReviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allPurchase, @NonNull AuthorTag authorLabel,
      @NonNull UserAvatarView avatar, @NonNull VipTag badge, @NonNull TextView commentContent,
      @NonNull ImageView competitionBadgeImageV2, @NonNull ProgressBar progress,
      @NonNull RatingBar ratingBar, @NonNull TextView time, @NonNull android.widget.TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.allPurchase = allPurchase;
    this.authorLabel = authorLabel;
    this.avatar = avatar;
    this.badge = badge;
    this.commentContent = commentContent;
    this.competitionBadgeImageV2 = competitionBadgeImageV2;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the view is added to parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Each of the eleven lookups records its id before searching, so a break leaves the first
    // failure in id. For example, a layout missing both badge and time reports R.id.badge, since
    // badge is checked fifth and time ninth.
    missingId: {
      id = R.id.all_purchase;
      TextView allPurchase = ViewBindings.findChildViewById(rootView, id);
      if (allPurchase == null) {
        break missingId;
      }

      id = R.id.author_label;
      AuthorTag authorLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      VipTag badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.competition_badge_image_v2;
      ImageView competitionBadgeImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (competitionBadgeImageV2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById returns whatever type it is assigned to. A view with this id that is not
      // an android.widget.TextView therefore fails with ClassCastException here rather than being
      // reported as missing.
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The arguments follow the constructor's field order. The root must be a ConstraintLayout,
      // or the cast throws.
      return new ViewReviewSummaryBinding((ConstraintLayout) rootView, allPurchase, authorLabel,
          avatar, badge, commentContent, competitionBadgeImageV2, progress, ratingBar, time, title,
          userName);
    }
    // getResourceName gives the "package:type/entry" form. For example, a failed last lookup reads
    // "...:id/user_name" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
