/*
 * Binds a custom phone authentication layout, giving typed access to its header and content
 * containers, close and help controls, a background image, an in-layout toast view, a loading view
 * and a third-party login widget. The inflate overloads create the view tree from one layout
 * resource and delegate to bind, which finds ten children by ID in a fixed order. If any lookup
 * returns null, bind throws a NullPointerException naming that child's resource, so a partly
 * filled binding is never built. contentContainer and header are looked up as separate children;
 * neither is the root itself.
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
import com.talderex.book.reader.view.LoadingView;
import com.talderex.book.reader.view.ThirdPartyLoginWidget;
import com.talderex.book.reader.view.ToastView;
import com.talderex.book.reader.widget.TextView;

public final class LayoutPhoneAuthCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView loginBg;

  @NonNull
  public final ToastView toast;

  @NonNull
  public final ImageView tvSwitchPhone;

  @NonNull
  public final TextView type;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final ThirdPartyLoginWidget widgetThirdPartyLogin;

  private LayoutPhoneAuthCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout header, @NonNull TextView help, @NonNull ImageView loginBg,
      @NonNull ToastView toast, @NonNull ImageView tvSwitchPhone, @NonNull TextView type,
      @NonNull LoadingView viewLoading, @NonNull ThirdPartyLoginWidget widgetThirdPartyLogin) {
    this.rootView = rootView;
    this.close = close;
    this.contentContainer = contentContainer;
    this.header = header;
    this.help = help;
    this.loginBg = loginBg;
    this.toast = toast;
    this.tvSwitchPhone = tvSwitchPhone;
    this.type = type;
    this.viewLoading = viewLoading;
    this.widgetThirdPartyLogin = widgetThirdPartyLogin;
  }

  /**
   * Returns the same view that was passed to bind, already cast, so callers get a ConstraintLayout
   * without casting it themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneAuthCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneAuthCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent controls the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_phone_auth_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneAuthCustomBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it identifies the first child that
    // was not found, and later children are not looked up at all.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_container;
      // The variable's declared type decides what findChildViewById returns, so a child of another
      // class under this ID fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.login_bg;
      ImageView loginBg = ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.toast;
      ToastView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tv_switch_phone;
      ImageView tvSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPhone == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.widget_third_party_login;
      ThirdPartyLoginWidget widgetThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (widgetThirdPartyLogin == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutPhoneAuthCustomBinding((ConstraintLayout) rootView, close, contentContainer,
          header, help, loginBg, toast, tvSwitchPhone, type, viewLoading, widgetThirdPartyLogin);
    }
    // Example: with every child present except view_loading, the checks stop at R.id.view_loading
    // and the message ends with id/view_loading; widget_third_party_login is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
