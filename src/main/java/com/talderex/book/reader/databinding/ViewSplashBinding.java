/*
 * Collects seven child views of the view_splash layout, whose root is a ConstraintLayout. They
 * include a CountDownTextView, a RoundedLinearLayout, three ImageViews, the app's TextView widget
 * and a nested ConstraintLayout. inflate builds the tree and passes it to bind, which finds each
 * child by id and only then calls the private constructor, so a built binding never holds a null
 * view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CountDownTextView;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CountDownTextView countDownText;

  @NonNull
  public final RoundedLinearLayout logo;

  @NonNull
  public final ImageView logoText;

  @NonNull
  public final ImageView marketLogo;

  /**
   * Stores the root and the seven children exactly as bind found them. Being private, it cannot be
   * reached without the checks in bind.
   */
  private ViewSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull TextView appVersion, @NonNull ConstraintLayout bottomContainer,
      @NonNull CountDownTextView countDownText, @NonNull RoundedLinearLayout logo,
      @NonNull ImageView logoText, @NonNull ImageView marketLogo) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.appVersion = appVersion;
    this.bottomContainer = bottomContainer;
    this.countDownText = countDownText;
    this.logo = logo;
    this.logoText = logoText;
    this.marketLogo = marketLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate passes a null parent and no attach, so the root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here. The root is added to parent only when attachToParent is true,
    // and that case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, ad_image first and market_logo last. Each sets id before
    // searching, so a break leaves id on the first missing view. findChildViewById searches the
    // root's descendants, not the root itself.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      CountDownTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedLinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_text;
      ImageView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.market_logo;
      ImageView marketLogo = ViewBindings.findChildViewById(rootView, id);
      if (marketLogo == null) {
        break missingId;
      }

      return new ViewSplashBinding((ConstraintLayout) rootView, adImage, appVersion,
          bottomContainer, countDownText, logo, logoText, marketLogo);
    }
    // getResourceName turns the missing id into its full resource name for the message. A
    // NullPointerException is thrown rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
