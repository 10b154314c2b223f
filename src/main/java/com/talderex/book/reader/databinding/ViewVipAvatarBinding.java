/*
 * Wraps the VIP avatar layout, a ConstraintLayout holding a UserAvatarView and a crown ImageView.
 * inflate builds the tree from its layout resource and hands the root to bind, which looks up both
 * children by id and builds the holder only when both are present. A missing child stops the
 * lookup at that point and raises a NullPointerException that names its resource.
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
import com.talderex.book.reader.view.UserAvatarView;

/**
 * The constructor is private, so every instance comes from bind and has both children set.
 */
public final class ViewVipAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView vipAvatar;

  @NonNull
  public final ImageView vipCrown;

  private ViewVipAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull UserAvatarView vipAvatar,
      @NonNull ImageView vipCrown) {
    this.rootView = rootView;
    this.vipAvatar = vipAvatar;
    this.vipCrown = vipCrown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only when asked, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_vip_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order. If vip_avatar is absent, the crown is never looked up
    // and the error names vip_avatar.
    missingId: {
      id = R.id.vip_avatar;
      UserAvatarView vipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vipAvatar == null) {
        break missingId;
      }

      id = R.id.vip_crown;
      ImageView vipCrown = ViewBindings.findChildViewById(rootView, id);
      if (vipCrown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewVipAvatarBinding((ConstraintLayout) rootView, vipAvatar, vipCrown);
    }
    // getResourceName turns the numeric id into the package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
