/*
 * Turns the frag_teenager_enter_password layout into an object holding typed references to its
 * views. Either inflate overload inflates the layout and passes the root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up five required children in a fixed
 * order, throws on the first one missing, and otherwise builds the instance, whose getRoot returns
 * the layout root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CaptchaEditText;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragTeenagerEnterPasswordBinding implements ViewBinding {
  /**
   * Layout root. bind casts the given view to ConstraintLayout, so a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnStart;

  @NonNull
  public final CaptchaEditText etCaptcha;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragTeenagerEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnStart, @NonNull CaptchaEditText etCaptcha,
      @NonNull Guideline guideLine, @NonNull TextView loginSlogan,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.etCaptcha = etCaptcha;
    this.guideLine = guideLine;
    this.loginSlogan = loginSlogan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTeenagerEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTeenagerEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. attachToParent decides the attachment below, and parent must then
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_teenager_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTeenagerEnterPasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // The first null wins: if et_captcha and toolbar are both absent, the exception names
    // et_captcha, because it is checked second.
    missingId: {
      id = R.id.btn_start;
      ButtonBlue90 btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      CaptchaEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.login_slogan;
      TextView loginSlogan = ViewBindings.findChildViewById(rootView, id);
      if (loginSlogan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragTeenagerEnterPasswordBinding((ConstraintLayout) rootView, btnStart, etCaptcha,
          guideLine, loginSlogan, toolbar);
    }
    // getResourceName gives the full name, for example one ending in id/et_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
