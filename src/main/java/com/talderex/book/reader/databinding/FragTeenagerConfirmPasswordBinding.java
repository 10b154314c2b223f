/*
 * Binds the frag_teenager_confirm_password layout, a ConstraintLayout root with a start button, a
 * CaptchaEditText, a guideline, a slogan text and an OverlayToolbar. inflate builds the tree,
 * optionally adds it to parent, and passes the root to bind. bind looks up the five ids in order.
 * It either returns the holder or throws NullPointerException with the resource name of the first
 * id not found.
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

public final class FragTeenagerConfirmPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnStart;

  @NonNull
  public final CaptchaEditText etCaptcha;

  /**
   * A ConstraintLayout Guideline, required like the other views: if the layout drops it, bind
   * fails even though a guideline is not drawn.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragTeenagerConfirmPasswordBinding(@NonNull ConstraintLayout rootView,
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
  public static FragTeenagerConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTeenagerConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind needs; the manual addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.frag_teenager_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTeenagerConfirmPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // guide_line is checked third, after btn_start and et_captcha, so the absence of either of
      // those is reported first.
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

      // All five children passed their null checks; the root is cast to ConstraintLayout only now,
      // throwing ClassCastException if it is another type.
      return new FragTeenagerConfirmPasswordBinding((ConstraintLayout) rootView, btnStart,
          etCaptcha, guideLine, loginSlogan, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
