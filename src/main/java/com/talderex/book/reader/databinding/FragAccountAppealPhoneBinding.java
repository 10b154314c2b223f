/*
 * Inflates the frag_account_appeal_phone layout and binds eight of its descendant views, including
 * a ClearableEditText and a RoundedLinearLayout, to final fields under a ConstraintLayout root.
 * Both inflate overloads funnel into bind, which resolves each id in turn and builds the binding
 * only after all eight are found. No instance is ever built with a missing view; the first absent
 * id ends bind with an exception that names it.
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

public final class FragAccountAppealPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout captchaLoginContainer;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final ClearableEditText etPhoneNumber;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedLinearLayout llPhoneNumber;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDistrictNumber;

  private FragAccountAppealPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout captchaLoginContainer, @NonNull ButtonBlue90 done,
      @NonNull ClearableEditText etPhoneNumber, @NonNull Guideline guideLine, @NonNull TextView info,
      @NonNull RoundedLinearLayout llPhoneNumber, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvDistrictNumber) {
    this.rootView = rootView;
    this.captchaLoginContainer = captchaLoginContainer;
    this.done = done;
    this.etPhoneNumber = etPhoneNumber;
    this.guideLine = guideLine;
    this.info = info;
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
  public static FragAccountAppealPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is left to the addView call
    // below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_account_appeal_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, and id still holds the id that
    // failed. Because the lookups run in a fixed order, only the first missing view is reported,
    // even when several are absent.
    missingId: {
      id = R.id.captcha_login_container;
      // findChildViewById is generic, so the declared type is checked when the result is assigned.
      // A view of an unrelated class under this id throws ClassCastException rather than yielding
      // null.
      LinearLayout captchaLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaLoginContainer == null) {
        break missingId;
      }

      id = R.id.done;
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      // This is reached only after all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragAccountAppealPhoneBinding((ConstraintLayout) rootView, captchaLoginContainer,
          done, etPhoneNumber, guideLine, info, llPhoneNumber, toolbar, tvDistrictNumber);
    }
    // The resource name is resolved only on this failure path, so successful binds never pay for
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
