/*
 * Wraps the third-party login layout, a LinearLayout root with one image control, loginWithDouban.
 * The inflate methods inflate the layout resource and delegate to bind, which finds that child by
 * ID and throws a NullPointerException with its resource name when it is absent.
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

public final class LayoutThridPartyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginWithDouban;

  private LayoutThridPartyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginWithDouban) {
    this.rootView = rootView;
    this.loginWithDouban = loginWithDouban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThridPartyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThridPartyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below performs the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_thrid_party_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThridPartyLoginBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report it by its resource name.
    int id;
    // The break skips construction, leaving id at R.id.login_with_douban for the error message.
    missingId: {
      id = R.id.login_with_douban;
      ImageView loginWithDouban = ViewBindings.findChildViewById(rootView, id);
      if (loginWithDouban == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // lookup has already succeeded.
      return new LayoutThridPartyLoginBinding((LinearLayout) rootView, loginWithDouban);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
