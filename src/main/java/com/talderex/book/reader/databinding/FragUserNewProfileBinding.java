/*
 * Binds the frag_user_new_profile layout, a FrameLayout root, to ten typed child references.
 * inflate builds the tree, attaches it on request and delegates to bind, which can also be given
 * an already inflated tree. bind checks the ten IDs in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it hands every view and the root
 * once to the private constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.TextRightArrowItemView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public final class FragUserNewProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Six fields share the TextRightArrowItemView class and differ only by ID, so the layout's IDs
   * alone decide which row each field refers to; two swapped IDs would still bind without any
   * error.
   */
  @NonNull
  public final TextRightArrowItemView birthday;

  @NonNull
  public final TextRightArrowItemView doubanAccount;

  @NonNull
  public final TextRightArrowItemView gender;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final TextRightArrowItemView name;

  @NonNull
  public final TextRightArrowItemView phone;

  @NonNull
  public final TextRightArrowItemView securityCenter;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final UserAvatarView userAvatar;

  /**
   * Reached only from bind after every lookup is non-null, so no field is ever null.
   */
  private FragUserNewProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextRightArrowItemView birthday, @NonNull TextRightArrowItemView doubanAccount,
      @NonNull TextRightArrowItemView gender, @NonNull TextView goSetting,
      @NonNull ImageView ivEditAvatar, @NonNull TextRightArrowItemView name,
      @NonNull TextRightArrowItemView phone, @NonNull TextRightArrowItemView securityCenter,
      @NonNull OverlayToolbar toolbar, @NonNull UserAvatarView userAvatar) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.doubanAccount = doubanAccount;
    this.gender = gender;
    this.goSetting = goSetting;
    this.ivEditAvatar = ivEditAvatar;
    this.name = name;
    this.phone = phone;
    this.securityCenter = securityCenter;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attachment happens once through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_user_new_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserNewProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups search all descendants of rootView; a view found under an ID but of another class,
    // such as an android.widget.TextView where the project's own TextView is expected under
    // go_setting, throws ClassCastException at that assignment.
    missingId: {
      id = R.id.birthday;
      TextRightArrowItemView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.douban_account;
      TextRightArrowItemView doubanAccount = ViewBindings.findChildViewById(rootView, id);
      if (doubanAccount == null) {
        break missingId;
      }

      id = R.id.gender;
      TextRightArrowItemView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.iv_edit_avatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      // With name and user_avatar both missing, name is reported because it is checked earlier and
      // id still holds its value at the break.
      id = R.id.name;
      TextRightArrowItemView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextRightArrowItemView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.security_center;
      TextRightArrowItemView securityCenter = ViewBindings.findChildViewById(rootView, id);
      if (securityCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten children are found, so a root of another
      // class gives ClassCastException, not the missing-view message.
      return new FragUserNewProfileBinding((FrameLayout) rootView, birthday, doubanAccount, gender,
          goSetting, ivEditAvatar, name, phone, securityCenter, toolbar, userAvatar);
    }
    // getResourceName turns the numeric ID into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
