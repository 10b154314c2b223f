/*
 * Wraps a layout rooted at a FrameLayout and exposes its six required children as final fields:
 * the two edit-text controls, the logout button, the agreement text, the avatar view and the user
 * name. inflate builds the view tree and hands it to bind. bind looks the children up in a fixed
 * order and builds the binding only once all six are found, so a constructed instance never holds
 * a null field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;

public final class FragUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEditAvatar;

  @NonNull
  public final TextView btnEditNickname;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final UserAvatarView userAvatar;

  @NonNull
  public final TextView userName;

  private FragUserProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEditAvatar,
      @NonNull TextView btnEditNickname, @NonNull Button btnLogout,
      @NonNull TextView textAgreement, @NonNull UserAvatarView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnEditAvatar = btnEditAvatar;
    this.btnEditNickname = btnEditNickname;
    this.btnLogout = btnLogout;
    this.textAgreement = textAgreement;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent here, so the root's layout_ attributes from
    // the XML are not turned into layout params until a container adds the view.
    View root = inflater.inflate(R.layout.frag_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_edit_avatar through user_name in the order below, and id keeps the one
    // just tried, so the error names the earliest missing view. For example, if both btn_logout
    // and user_name are absent, btn_logout is reported.
    missingId: {
      id = R.id.btn_edit_avatar;
      TextView btnEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAvatar == null) {
        break missingId;
      }

      id = R.id.btn_edit_nickname;
      TextView btnEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNickname == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.text_agreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another type fails here with
      // a ClassCastException, not with the missing-view message.
      return new FragUserProfileBinding((FrameLayout) rootView, btnEditAvatar, btnEditNickname,
          btnLogout, textAgreement, userAvatar, userName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
