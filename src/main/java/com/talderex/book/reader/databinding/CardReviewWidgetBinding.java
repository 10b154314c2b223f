/*
 * Binds the review card layout, a FrameLayout root holding nine required child views, among them
 * two header layouts, a user avatar view, a rating bar and a badge image. The inflate overloads
 * create the tree and pass its root to bind, which resolves the nine children one by one in a
 * fixed order and returns only when all are present; otherwise it throws naming the first absent
 * ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;

public final class CardReviewWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityAction;

  @NonNull
  public final LinearLayout activityHeader;

  @NonNull
  public final UserAvatarView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final RelativeLayout reviewHeader;

  @NonNull
  public final ImageView topCommentBadge;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private CardReviewWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityAction, @NonNull LinearLayout activityHeader,
      @NonNull UserAvatarView authorAvatar, @NonNull TextView authorName,
      @NonNull TextView createDate, @NonNull RatingBar ratingBar,
      @NonNull TextView reviewContent, @NonNull RelativeLayout reviewHeader,
      @NonNull ImageView topCommentBadge) {
    this.rootView = rootView;
    this.activityAction = activityAction;
    this.activityHeader = activityHeader;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.createDate = createDate;
    this.ratingBar = ratingBar;
    this.reviewContent = reviewContent;
    this.reviewHeader = reviewHeader;
    this.topCommentBadge = topCommentBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReviewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, if asked for, is done by addView so
    // bind receives the card's FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.card_review_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReviewWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so on a break id still holds the failing
    // ID. For instance, if rating_bar is absent, the first five lookups succeed and the block
    // breaks with id set to R.id.rating_bar.
    missingId: {
      id = R.id.activity_action;
      TextView activityAction = ViewBindings.findChildViewById(rootView, id);
      if (activityAction == null) {
        break missingId;
      }

      id = R.id.activity_header;
      LinearLayout activityHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityHeader == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      UserAvatarView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null for a root that is not a ViewGroup, so such a root fails the first lookup.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_content;
      TextView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_header;
      RelativeLayout reviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewHeader == null) {
        break missingId;
      }

      id = R.id.top_comment_badge;
      ImageView topCommentBadge = ViewBindings.findChildViewById(rootView, id);
      if (topCommentBadge == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type fails here with
      // ClassCastException after all lookups passed.
      return new CardReviewWidgetBinding((FrameLayout) rootView, activityAction, activityHeader,
          authorAvatar, authorName, createDate, ratingBar, reviewContent, reviewHeader,
          topCommentBadge);
    }
    // getResourceName yields the full package:type/entry name and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
