/*
 * Binds frag_bind_phone, a layout rooted in a ConstraintLayout with seven required child views,
 * among them a toolbar, a clearable phone-number input, a button and a guideline. bind looks up
 * the children in declaration order and returns a binding only when every one is present. The
 * first absent child ends the search, and its id is named in a NullPointerException. Both inflate
 * overloads go through bind, so every binding instance has all fields non-null.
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

public final class FragBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnGetCaptcha;

  @NonNull
  public final LinearLayout captchaLoginContainer;

  @NonNull
  public final ClearableEditText etPhoneNumber;

  /**
   * The Guideline is looked up like any other view and is required, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundedLinearLayout llPhoneNumber;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * This TextView is the app's own widget class, not android.widget.TextView; a view of the
   * platform type under this id would throw ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TextView tvDistrictNumber;

  private FragBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnGetCaptcha, @NonNull LinearLayout captchaLoginContainer,
      @NonNull ClearableEditText etPhoneNumber, @NonNull Guideline guideLine,
      @NonNull RoundedLinearLayout llPhoneNumber, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvDistrictNumber) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.captchaLoginContainer = captchaLoginContainer;
    this.etPhoneNumber = etPhoneNumber;
    this.guideLine = guideLine;
    this.llPhoneNumber = llPhoneNumber;
    this.toolbar = toolbar;
    this.tvDistrictNumber = tvDistrictNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable; for example, if et_phone_number and toolbar are both
    // absent, the break occurs at R.id.et_phone_number because it is checked third, and toolbar is
    // never looked up.
    missingId: {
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

      // The root cast happens only after all children are found, so a wrong root type surfaces as
      // ClassCastException only for an otherwise complete layout.
      return new FragBindPhoneBinding((ConstraintLayout) rootView, btnGetCaptcha,
          captchaLoginContainer, etPhoneNumber, guideLine, llPhoneNumber, toolbar,
          tvDistrictNumber);
    }
    // The message names the resource for the id left by the last lookup, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
