/*
 * Binds view_vip_header_info, the header area with the user's avatar and name, VIP status text,
 * end time, renew label, help icon and tips. The inflate overloads create the layout and give its
 * root to bind. bind casts the root to ConstraintLayout, then resolves ten children by ID in a
 * fixed order and throws on the first one missing. container and getRoot both return the root
 * object; every other field is a child found by ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedFrameLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public final class ViewVipHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind sets it from the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView help;

  @NonNull
  public final UserAvatarView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipEndTime;

  @NonNull
  public final ImageView vipIconCrown;

  @NonNull
  public final TextView vipRenew;

  @NonNull
  public final RoundedConstraintLayout vipStatusView;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final RoundedFrameLayout vipTips;

  @NonNull
  public final TextView vipTipsText;

  /**
   * Called only from bind once all ten lookups have succeeded, so no field is ever null.
   */
  private ViewVipHeaderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView help,
      @NonNull UserAvatarView userAvatar, @NonNull TextView userName, @NonNull TextView vipEndTime,
      @NonNull ImageView vipIconCrown, @NonNull TextView vipRenew,
      @NonNull RoundedConstraintLayout vipStatusView, @NonNull TextView vipText,
      @NonNull RoundedFrameLayout vipTips, @NonNull TextView vipTipsText) {
    this.rootView = rootView;
    this.container = container;
    this.help = help;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipEndTime = vipEndTime;
    this.vipIconCrown = vipIconCrown;
    this.vipRenew = vipRenew;
    this.vipStatusView = vipStatusView;
    this.vipText = vipText;
    this.vipTips = vipTips;
    this.vipTipsText = vipTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the parent only supplies layout parameters.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipHeaderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The root cast has already run at this point, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any ID is checked.
    int id;
    missingId: {
      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The lookup result is cast to UserAvatarView on assignment. An element of another class
      // with this ID therefore fails with ClassCastException rather than with the missing-view
      // error.
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView vipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTime == null) {
        break missingId;
      }

      id = R.id.vip_icon_crown;
      ImageView vipIconCrown = ViewBindings.findChildViewById(rootView, id);
      if (vipIconCrown == null) {
        break missingId;
      }

      id = R.id.vip_renew;
      TextView vipRenew = ViewBindings.findChildViewById(rootView, id);
      if (vipRenew == null) {
        break missingId;
      }

      id = R.id.vip_status_view;
      RoundedConstraintLayout vipStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusView == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // vip_tips and vip_tips_text are each searched from the root, so the binding does not check
      // that the text sits inside the tips frame.
      id = R.id.vip_tips;
      RoundedFrameLayout vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }

      id = R.id.vip_tips_text;
      TextView vipTipsText = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsText == null) {
        break missingId;
      }

      // rootView is cast again here and is the same reference already stored as container.
      return new ViewVipHeaderInfoBinding((ConstraintLayout) rootView, container, help, userAvatar,
          userName, vipEndTime, vipIconCrown, vipRenew, vipStatusView, vipText, vipTips,
          vipTipsText);
    }
    // If vip_renew is the first absent view, id still holds R.id.vip_renew and the message ends
    // with its resource name; the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
