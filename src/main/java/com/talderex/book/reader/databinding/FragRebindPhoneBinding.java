/*
 * Holds direct references to seven child views of the frag_rebind_phone layout plus its
 * ConstraintLayout root. inflate always inflates without attaching, adds the root to the parent
 * itself only when asked, then passes the root to bind. bind looks up each required child by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * The constructor is private, so bind is the only way to get an instance, and it creates one only
 * after all lookups succeed.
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

public final class FragRebindPhoneBinding implements ViewBinding {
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
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDistrictNumber;

  /**
   * Every field is final and non-null because bind calls this only after all seven lookups
   * returned a view.
   */
  private FragRebindPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static FragRebindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRebindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // then casts to ConstraintLayout. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.frag_rebind_phone, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRebindPhoneBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that was
    // not found. Only the return at the end of the block leaves it on success.
    missingId: {
      id = R.id.btn_get_captcha;
      // The lookup searches under rootView, so a view with this id elsewhere in the window is not
      // picked up.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragRebindPhoneBinding((ConstraintLayout) rootView, btnGetCaptcha,
          captchaLoginContainer, etPhoneNumber, guideLine, llPhoneNumber, toolbar,
          tvDistrictNumber);
    }
    // Example: if et_phone_number is absent, the first two lookups pass and id is
    // R.id.et_phone_number. getResourceName turns it into its package:type/name form, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
