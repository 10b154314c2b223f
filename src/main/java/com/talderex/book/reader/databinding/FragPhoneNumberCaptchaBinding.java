/*
 * Gives typed access to the seven child views of the frag_phone_number_captcha layout, among them
 * a CaptchaEditText, a Guideline and three TextViews. The inflate overloads create the tree and
 * hand its root to bind. bind resolves each child by id and only then builds the instance through
 * the private constructor. Nothing is stored besides final references into that one view tree.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CaptchaEditText;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.TextView;

public final class FragPhoneNumberCaptchaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It always comes from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptchaEditText etCaptcha;

  /**
   * A ConstraintLayout helper, held by reference like the real child views so it can be found and
   * adjusted through this binding.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout llRecaptcha;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvRecaptcha;

  @NonNull
  public final TextView tvRecaptchaTime;

  private FragPhoneNumberCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptchaEditText etCaptcha, @NonNull Guideline guideLine,
      @NonNull LinearLayout llRecaptcha, @NonNull TextView loginSlogan,
      @NonNull OverlayToolbar toolbar, @NonNull TextView tvRecaptcha,
      @NonNull TextView tvRecaptchaTime) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.guideLine = guideLine;
    this.llRecaptcha = llRecaptcha;
    this.loginSlogan = loginSlogan;
    this.toolbar = toolbar;
    this.tvRecaptcha = tvRecaptcha;
    this.tvRecaptchaTime = tvRecaptchaTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhoneNumberCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhoneNumberCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so root is always
    // the layout's own top view. With a null parent and a true flag, addView throws.
    View root = inflater.inflate(R.layout.frag_phone_number_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhoneNumberCaptchaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when nothing matches, which is what
      // lets each check below break out of the block.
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

      id = R.id.ll_recaptcha;
      LinearLayout llRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llRecaptcha == null) {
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

      id = R.id.tv_recaptcha;
      TextView tvRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvRecaptcha == null) {
        break missingId;
      }

      id = R.id.tv_recaptcha_time;
      TextView tvRecaptchaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecaptchaTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragPhoneNumberCaptchaBinding((ConstraintLayout) rootView, etCaptcha, guideLine,
          llRecaptcha, loginSlogan, toolbar, tvRecaptcha, tvRecaptchaTime);
    }
    // Example: with et_captcha present but guide_line absent, id still holds R.id.guide_line, so
    // the message ends with that resource name. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
