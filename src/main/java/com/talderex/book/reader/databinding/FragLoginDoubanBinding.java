/*
 * Binds the login layout inflated below, whose FrameLayout root holds a login button, a username
 * field, a PasswordEditText and a reset-password text. inflate builds the tree and hands it to
 * bind. bind resolves the four children in declaration order and creates the binding only when all
 * are present.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.PasswordEditText;

public final class FragLoginDoubanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final PasswordEditText password;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final EditText username;

  private FragLoginDoubanBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull PasswordEditText password, @NonNull TextView resetPassword,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.password = password;
    this.resetPassword = resetPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginDoubanBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginDoubanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. attachToParent then
    // decides whether the root is added, and adding needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_login_douban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginDoubanBinding bind(@NonNull View rootView) {
    // Holds the ID of the child being looked up, so the message after the labeled block names the
    // first one not found. For example, it names password when btn_login exists but password does
    // not.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new FragLoginDoubanBinding((FrameLayout) rootView, btnLogin, password, resetPassword,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
