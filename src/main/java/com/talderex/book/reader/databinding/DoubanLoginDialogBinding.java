/*
 * Wraps the login dialog layout: a UserAvatarView avatar, a close ImageView, a login Button and a
 * nickname TextView under a LinearLayout root. Both inflate overloads end in bind. bind finds the
 * four children in the order avatar, close, login, nickname and builds the holder. If any child is
 * absent it throws instead of returning a partial binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

public final class DoubanLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView nickname;

  private DoubanLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView avatar, @NonNull ImageView close, @NonNull Button login, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.login = login;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubanLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubanLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent gives the root that parent's layout
    // params, and only attachToParent decides whether addView follows.
    View root = inflater.inflate(R.layout.douban_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubanLoginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is reassigned right before each search, an early break keeps the failing id. With
    // avatar and close present but login missing, the exception names login, and nickname is never
    // looked up.
    missingId: {
      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; the unchecked cast requires the layout root to
      // be a LinearLayout.
      return new DoubanLoginDialogBinding((LinearLayout) rootView, avatar, close, login, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
