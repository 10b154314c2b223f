/*
 * Binds a FrameLayout-rooted layout holding a confirm button, a nickname EditText, a
 * RelativeLayout around the avatar and the UserAvatarView itself. inflate always goes through
 * bind, which resolves the four children in declaration order and throws on the first that is
 * absent. A returned binding therefore has every field set and tied to the same view tree as
 * getRoot.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;

public final class FragUserProfileEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final UserAvatarView userAvatar;

  private FragUserProfileEditBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtNickname, @NonNull RelativeLayout layoutAvatar,
      @NonNull UserAvatarView userAvatar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtNickname = edtNickname;
    this.layoutAvatar = layoutAvatar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; if attachToParent is true it is added with addView, which
    // throws when parent is null.
    View root = inflater.inflate(R.layout.frag_user_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view. Each failed lookup breaks
    // out with id still set, e.g. a layout lacking layout_avatar skips the constructor and reaches
    // the throw with id equal to R.id.layout_avatar.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the inflated root to be a
      // FrameLayout.
      return new FragUserProfileEditBinding((FrameLayout) rootView, btnConfirm, edtNickname,
          layoutAvatar, userAvatar);
    }
    // A NullPointerException is thrown instead of returning a partial binding, so callers can rely
    // on every public field being non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
