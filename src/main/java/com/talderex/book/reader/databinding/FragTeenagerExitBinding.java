/*
 * Wraps the frag_teenager_exit layout in an object with typed fields for its toolbar, captcha
 * field, slogan text, guideline and start button. inflate builds the view tree and delegates to
 * bind, which resolves each child by id, stops at the first missing one, and passes the found
 * views to the private constructor. The views and lookup order match
 * FragTeenagerEnterPasswordBinding, and only the layout resource differs.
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

public final class FragTeenagerExitBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the bound view, so the layout root must be a
   * ConstraintLayout.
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
   * Only bind calls this, so each field is a view that bind has already checked for null.
   */
  private FragTeenagerExitBinding(@NonNull ConstraintLayout rootView,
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
  public static FragTeenagerExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTeenagerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding the root to parent is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_teenager_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTeenagerExitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups go btn_start, et_captcha, guide_line, login_slogan, toolbar. A root missing only
    // guide_line breaks out with id set to R.id.guide_line.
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

      return new FragTeenagerExitBinding((ConstraintLayout) rootView, btnStart, etCaptcha,
          guideLine, loginSlogan, toolbar);
    }
    // Only reached through a break, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
