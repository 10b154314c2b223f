/*
 * Binds the frag_suicide_phone layout, whose RelativeLayout root has a done button, a
 * CaptchaEditText, phone and slogan texts, recaptcha text and its timer text, a recaptcha
 * LinearLayout and an OverlayToolbar. inflate builds the tree unattached, optionally adds it to
 * parent and passes the root to bind. bind resolves eight ids in order and takes keyboard from the
 * root itself. It returns the holder only when every lookup succeeds and otherwise throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.lib.view.CaptchaEditText;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragSuicidePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final CaptchaEditText etCaptcha;

  /**
   * Not a separate view: bind assigns the root RelativeLayout here, so keyboard and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final LinearLayout llRecaptcha;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final TextView phone;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvRecaptcha;

  @NonNull
  public final TextView tvRecaptchaTime;

  private FragSuicidePhoneBinding(@NonNull RelativeLayout rootView, @NonNull ButtonBlue90 done,
      @NonNull CaptchaEditText etCaptcha, @NonNull RelativeLayout keyboard,
      @NonNull LinearLayout llRecaptcha, @NonNull TextView loginSlogan, @NonNull TextView phone,
      @NonNull OverlayToolbar toolbar, @NonNull TextView tvRecaptcha,
      @NonNull TextView tvRecaptchaTime) {
    this.rootView = rootView;
    this.done = done;
    this.etCaptcha = etCaptcha;
    this.keyboard = keyboard;
    this.llRecaptcha = llRecaptcha;
    this.loginSlogan = loginSlogan;
    this.phone = phone;
    this.toolbar = toolbar;
    this.tvRecaptcha = tvRecaptcha;
    this.tvRecaptchaTime = tvRecaptchaTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSuicidePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSuicidePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps root as the layout root for bind while still
    // giving it parent-generated layout params.
    View root = inflater.inflate(R.layout.frag_suicide_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSuicidePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.done;
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      CaptchaEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      // keyboard needs no lookup and cannot be missing, so id stays at et_captcha until the next
      // assignment; if the root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout keyboard = (RelativeLayout) rootView;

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

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      // keyboard and rootView are passed as the same object, so the holder keeps two references to
      // the root.
      return new FragSuicidePhoneBinding((RelativeLayout) rootView, done, etCaptcha, keyboard,
          llRecaptcha, loginSlogan, phone, toolbar, tvRecaptcha, tvRecaptchaTime);
    }
    // For example, if tv_recaptcha is missing, the seven earlier lookups succeed and the message
    // ends with that id's resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
