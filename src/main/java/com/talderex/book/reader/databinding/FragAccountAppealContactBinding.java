/*
 * Binds the appeal contact layout to seven required views, with a ConstraintLayout root. inflate
 * builds the tree from R.layout.frag_account_appeal_contact and passes it to bind. bind checks
 * each id in a fixed order, starting with btn_get_captcha, and throws a NullPointerException
 * naming the first absent one. Otherwise bind hands all references to the private constructor.
 * Callers get every field non-null, or no binding at all.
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
import com.talderex.book.reader.lib.view.ClearableEditText;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountAppealContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnGetCaptcha;

  /**
   * Bound under the same id name, captcha_login_container, as in the appeal layout; each binding
   * searches only its own view tree, so the two do not clash.
   */
  @NonNull
  public final LinearLayout captchaLoginContainer;

  @NonNull
  public final ClearableEditText etPhoneNumber;

  /**
   * Required for binding even though it only guides positions; its absence fails bind.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundedLinearLayout llPhoneNumber;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private so the only route to an instance is bind's checked path.
   */
  private FragAccountAppealContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnGetCaptcha, @NonNull LinearLayout captchaLoginContainer,
      @NonNull ClearableEditText etPhoneNumber, @NonNull Guideline guideLine,
      @NonNull RoundedLinearLayout llPhoneNumber, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.captchaLoginContainer = captchaLoginContainer;
    this.etPhoneNumber = etPhoneNumber;
    this.guideLine = guideLine;
    this.llPhoneNumber = llPhoneNumber;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; inflating with attach set to true would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.frag_account_appeal_contact, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on break it names the missing view; the block ends in a
    // return, so it can only be left early through break.
    missingId: {
      id = R.id.btn_get_captcha;
      // Lookups run in this order, so if several views are missing, btn_get_captcha is reported
      // ahead of the others.
      ButtonBlue90 btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.captcha_login_container;
      LinearLayout captchaLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaLoginContainer == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      ClearableEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      RoundedLinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragAccountAppealContactBinding((ConstraintLayout) rootView, btnGetCaptcha,
          captchaLoginContainer, etPhoneNumber, guideLine, llPhoneNumber, toolbar, tvDescription);
    }
    // Produces a package:id/entry name, for example ending in id/tv_description, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
