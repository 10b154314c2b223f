/*
 * Binds the account appeal layout to typed references for eight required views, with a
 * ConstraintLayout as the root. inflate creates the view tree from R.layout.frag_account_appeal
 * and delegates to bind. bind resolves each id in turn and throws a NullPointerException naming
 * the first one absent. A returned instance therefore always has every field set.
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

public final class FragAccountAppealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout captchaLoginContainer;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final ClearableEditText etPhoneNumber;

  /**
   * A Guideline only positions other views inside the ConstraintLayout, yet it is required like
   * the rest, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundedLinearLayout llPhoneNumber;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDistrictNumber;

  @NonNull
  public final TextView tvErrorTips;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragAccountAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout captchaLoginContainer, @NonNull ButtonBlue90 done,
      @NonNull ClearableEditText etPhoneNumber, @NonNull Guideline guideLine,
      @NonNull RoundedLinearLayout llPhoneNumber, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvDistrictNumber, @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.captchaLoginContainer = captchaLoginContainer;
    this.done = done;
    this.etPhoneNumber = etPhoneNumber;
    this.guideLine = guideLine;
    this.llPhoneNumber = llPhoneNumber;
    this.toolbar = toolbar;
    this.tvDistrictNumber = tvDistrictNumber;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a container's layout params; prefer the three-argument overload when
    // a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.frag_account_appeal, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so after a break it identifies the missing view for
    // the error below.
    missingId: {
      id = R.id.captcha_login_container;
      // A null result means no descendant of rootView carries this id. Checks run top to bottom,
      // so only the first missing view is ever reported.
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

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragAccountAppealBinding((ConstraintLayout) rootView, captchaLoginContainer, done,
          etPhoneNumber, guideLine, llPhoneNumber, toolbar, tvDistrictNumber, tvErrorTips);
    }
    // Resolves the numeric id to its package:id/entry name so the exception message is readable,
    // for example ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
