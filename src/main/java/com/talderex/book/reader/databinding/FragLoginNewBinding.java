/*
 * Binds the frag_login_new layout, a ConstraintLayout root with eleven required children. They are
 * a phone field inside a rounded container, a district-number text, a get-captcha button, a
 * privacy checkbox and text, a slogan, a toolbar, a guideline and a ThirdPartyLoginWidget. The
 * inflate overloads create the tree and pass it to bind. bind resolves the children one by one and
 * calls the private constructor only when all eleven are present, so no public field can be null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.talderex.book.reader.view.ThirdPartyLoginWidget;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnGetCaptcha;

  @NonNull
  public final LinearLayout captchaLoginContainer;

  @NonNull
  public final ClearableEditText etPhoneNumber;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundedLinearLayout llPhoneNumber;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final CheckBox privacyCheckboxCaptcha;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDistrictNumber;

  @NonNull
  public final TextView userPrivacyTextCaptcha;

  /**
   * Holds a custom widget found by ID like any other child; the binding does not configure it.
   */
  @NonNull
  public final ThirdPartyLoginWidget widgetThirdPartyLogin;

  /**
   * Argument order must follow the call at the end of bind. Three parameters are TextViews, so a
   * reorder would compile yet bind the wrong views.
   */
  private FragLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnGetCaptcha, @NonNull LinearLayout captchaLoginContainer,
      @NonNull ClearableEditText etPhoneNumber, @NonNull Guideline guideLine,
      @NonNull RoundedLinearLayout llPhoneNumber, @NonNull TextView loginSlogan,
      @NonNull CheckBox privacyCheckboxCaptcha, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvDistrictNumber, @NonNull TextView userPrivacyTextCaptcha,
      @NonNull ThirdPartyLoginWidget widgetThirdPartyLogin) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.captchaLoginContainer = captchaLoginContainer;
    this.etPhoneNumber = etPhoneNumber;
    this.guideLine = guideLine;
    this.llPhoneNumber = llPhoneNumber;
    this.loginSlogan = loginSlogan;
    this.privacyCheckboxCaptcha = privacyCheckboxCaptcha;
    this.toolbar = toolbar;
    this.tvDistrictNumber = tvDistrictNumber;
    this.userPrivacyTextCaptcha = userPrivacyTextCaptcha;
    this.widgetThirdPartyLogin = widgetThirdPartyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: there is no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters without adding
    // the view. Adding happens only when attachToParent is true, and then a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginNewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved. Because it is assigned before each findChildViewById
    // call, a break leaves it naming the first absent child in this lookup order.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent only the earliest is
      // reported. For example, if both et_phone_number and toolbar are absent, the message names
      // et_phone_number.
      id = R.id.btn_get_captcha;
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

      id = R.id.login_slogan;
      TextView loginSlogan = ViewBindings.findChildViewById(rootView, id);
      if (loginSlogan == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox_captcha;
      CheckBox privacyCheckboxCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckboxCaptcha == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_district_number;
      TextView tvDistrictNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictNumber == null) {
        break missingId;
      }

      id = R.id.user_privacy_text_captcha;
      TextView userPrivacyTextCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyTextCaptcha == null) {
        break missingId;
      }

      id = R.id.widget_third_party_login;
      ThirdPartyLoginWidget widgetThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (widgetThirdPartyLogin == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null views; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragLoginNewBinding((ConstraintLayout) rootView, btnGetCaptcha,
          captchaLoginContainer, etPhoneNumber, guideLine, llPhoneNumber, loginSlogan,
          privacyCheckboxCaptcha, toolbar, tvDistrictNumber, userPrivacyTextCaptcha,
          widgetThirdPartyLogin);
    }
    // getResourceName maps the int ID to its package-qualified name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
