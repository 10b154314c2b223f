/*
 * Binds the frag_bottom_notification_detail_setting layout: a CardView root with a cancel
 * ImageView, a LinearLayout under vip_msg_setting_group and ten SwitchCompat toggles. The inflate
 * overloads build the tree and pass it to bind, which resolves twelve ids in declaration order and
 * hands the views to the private constructor. An instance therefore exists only when all twelve
 * were found; otherwise bind throws with the name of the first absent id. The fields expose the
 * switches directly, so reading or changing a toggle goes straight to the view through these
 * references.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragBottomNotificationDetailSettingBinding implements ViewBinding {
  /**
   * Typed as CardView, matching the return type of getRoot and the cast at the end of bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final SwitchCompat followed;

  @NonNull
  public final SwitchCompat followedPromotion;

  @NonNull
  public final SwitchCompat starred;

  @NonNull
  public final SwitchCompat starredPromotion;

  @NonNull
  public final SwitchCompat subscribed;

  @NonNull
  public final SwitchCompat subscribedPromotion;

  /**
   * A LinearLayout rather than a switch; bind requires it just like the switches, so the layout
   * must provide a LinearLayout under this id.
   */
  @NonNull
  public final LinearLayout vipMsgSettingGroup;

  @NonNull
  public final SwitchCompat vipNewWorksFromFollowedAgents;

  @NonNull
  public final SwitchCompat vipNewWorksFromRatedAgents;

  @NonNull
  public final SwitchCompat vipNewWorksRecommend;

  @NonNull
  public final SwitchCompat wishlistPromotion;

  /**
   * Takes views that bind has already checked for null. The argument order must match the call in
   * bind, since ten parameters share the SwitchCompat type and a swap would still compile while
   * wiring a field to the wrong toggle.
   */
  private FragBottomNotificationDetailSettingBinding(@NonNull CardView rootView,
      @NonNull ImageView cancel, @NonNull SwitchCompat followed,
      @NonNull SwitchCompat followedPromotion, @NonNull SwitchCompat starred,
      @NonNull SwitchCompat starredPromotion, @NonNull SwitchCompat subscribed,
      @NonNull SwitchCompat subscribedPromotion, @NonNull LinearLayout vipMsgSettingGroup,
      @NonNull SwitchCompat vipNewWorksFromFollowedAgents,
      @NonNull SwitchCompat vipNewWorksFromRatedAgents, @NonNull SwitchCompat vipNewWorksRecommend,
      @NonNull SwitchCompat wishlistPromotion) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.followed = followed;
    this.followedPromotion = followedPromotion;
    this.starred = starred;
    this.starredPromotion = starredPromotion;
    this.subscribed = subscribed;
    this.subscribedPromotion = subscribedPromotion;
    this.vipMsgSettingGroup = vipMsgSettingGroup;
    this.vipNewWorksFromFollowedAgents = vipNewWorksFromFollowedAgents;
    this.vipNewWorksFromRatedAgents = vipNewWorksFromRatedAgents;
    this.vipNewWorksRecommend = vipNewWorksRecommend;
    this.wishlistPromotion = wishlistPromotion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomNotificationDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent-derived layout params and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomNotificationDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the layout's own root
    // instead of parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_bottom_notification_detail_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomNotificationDetailSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A failed lookup exits the block; the code after it runs only on that path, because a full
      // match returns from inside.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.followed;
      SwitchCompat followed = ViewBindings.findChildViewById(rootView, id);
      if (followed == null) {
        break missingId;
      }

      id = R.id.followed_promotion;
      SwitchCompat followedPromotion = ViewBindings.findChildViewById(rootView, id);
      if (followedPromotion == null) {
        break missingId;
      }

      id = R.id.starred;
      SwitchCompat starred = ViewBindings.findChildViewById(rootView, id);
      if (starred == null) {
        break missingId;
      }

      id = R.id.starred_promotion;
      SwitchCompat starredPromotion = ViewBindings.findChildViewById(rootView, id);
      if (starredPromotion == null) {
        break missingId;
      }

      id = R.id.subscribed;
      SwitchCompat subscribed = ViewBindings.findChildViewById(rootView, id);
      if (subscribed == null) {
        break missingId;
      }

      id = R.id.subscribed_promotion;
      SwitchCompat subscribedPromotion = ViewBindings.findChildViewById(rootView, id);
      if (subscribedPromotion == null) {
        break missingId;
      }

      id = R.id.vip_msg_setting_group;
      // findChildViewById returns the view typed by this variable, so a view under this id that is
      // not a LinearLayout throws ClassCastException here rather than taking the missing-view
      // path.
      LinearLayout vipMsgSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipMsgSettingGroup == null) {
        break missingId;
      }

      id = R.id.vip_new_works_from_followed_agents;
      SwitchCompat vipNewWorksFromFollowedAgents = ViewBindings.findChildViewById(rootView, id);
      if (vipNewWorksFromFollowedAgents == null) {
        break missingId;
      }

      id = R.id.vip_new_works_from_rated_agents;
      SwitchCompat vipNewWorksFromRatedAgents = ViewBindings.findChildViewById(rootView, id);
      if (vipNewWorksFromRatedAgents == null) {
        break missingId;
      }

      id = R.id.vip_new_works_recommend;
      SwitchCompat vipNewWorksRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vipNewWorksRecommend == null) {
        break missingId;
      }

      id = R.id.wishlist_promotion;
      SwitchCompat wishlistPromotion = ViewBindings.findChildViewById(rootView, id);
      if (wishlistPromotion == null) {
        break missingId;
      }

      return new FragBottomNotificationDetailSettingBinding((CardView) rootView, cancel, followed,
          followedPromotion, starred, starredPromotion, subscribed, subscribedPromotion,
          vipMsgSettingGroup, vipNewWorksFromFollowedAgents, vipNewWorksFromRatedAgents,
          vipNewWorksRecommend, wishlistPromotion);
    }
    // For instance, if the first seven views resolve but vip_msg_setting_group does not, id still
    // holds R.id.vip_msg_setting_group and the message ends with its
    // package:id/vip_msg_setting_group name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
