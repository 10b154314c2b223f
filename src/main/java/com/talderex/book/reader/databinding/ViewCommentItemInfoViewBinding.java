/*
 * Holds direct references to the seven named child views of the comment item info layout, along
 * with its ConstraintLayout root. Both inflate overloads end in bind, which looks up each view by
 * id in a fixed order and builds the holder only when all seven are found. The first id that
 * cannot be found stops the lookups and is reported by resource name in a NullPointerException, so
 * a partially filled holder is never returned.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommentFlowerView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public final class ViewCommentItemInfoViewBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allPurchase;

  @NonNull
  public final TextView author;

  @NonNull
  public final AuthorTag authorTag;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final UserAvatarView creatorAvatar;

  @NonNull
  public final CommentFlowerView flowerView;

  @NonNull
  public final VipTag vipBadge;

  private ViewCommentItemInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allPurchase, @NonNull TextView author, @NonNull AuthorTag authorTag,
      @NonNull TextView createDate, @NonNull UserAvatarView creatorAvatar,
      @NonNull CommentFlowerView flowerView, @NonNull VipTag vipBadge) {
    this.rootView = rootView;
    this.allPurchase = allPurchase;
    this.author = author;
    this.authorTag = authorTag;
    this.createDate = createDate;
    this.creatorAvatar = creatorAvatar;
    this.flowerView = flowerView;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentItemInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentItemInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params here; the explicit addView does the attaching, and a null parent with
    // attachToParent true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.view_comment_item_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentItemInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first of them in
      // this sequence is reported.
      id = R.id.all_purchase;
      TextView allPurchase = ViewBindings.findChildViewById(rootView, id);
      if (allPurchase == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_tag;
      AuthorTag authorTag = ViewBindings.findChildViewById(rootView, id);
      if (authorTag == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.creator_avatar;
      UserAvatarView creatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (creatorAvatar == null) {
        break missingId;
      }

      id = R.id.flower_view;
      CommentFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      VipTag vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewCommentItemInfoViewBinding((ConstraintLayout) rootView, allPurchase, author,
          authorTag, createDate, creatorAvatar, flowerView, vipBadge);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
