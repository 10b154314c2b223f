/*
 * Binds the about-screen layout to typed view references, with a FrameLayout as the root. Both
 * inflate overloads inflate R.layout.frag_about and pass the result to bind. bind looks up twelve
 * views by id in a fixed order. It either builds the instance through the private constructor or
 * throws on the first id it cannot find. Every field is final and set once, so a binding never
 * holds a partial set of views. Callers read the public fields and attach getRoot() wherever the
 * screen is shown.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.TextRightArrowItemView;
import com.talderex.book.reader.widget.TextView;

public final class FragAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), whose FrameLayout return type spares callers
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acknowledgements;

  @NonNull
  public final TextView copyright;

  /**
   * Unlike the other text fields, which use the app's own TextView, this one is typed as the
   * platform android.widget.TextView, so only the platform API is available on it.
   */
  @NonNull
  public final android.widget.TextView icp;

  @NonNull
  public final TextRightArrowItemView itemAppPermissions;

  @NonNull
  public final TextRightArrowItemView itemChangelog;

  @NonNull
  public final TextRightArrowItemView itemCheckUpdate;

  @NonNull
  public final TextRightArrowItemView itemPrivacyPolicy;

  @NonNull
  public final TextRightArrowItemView itemThirdPartySdk;

  @NonNull
  public final TextRightArrowItemView itemUserAgreement;

  @NonNull
  public final TextView market;

  @NonNull
  public final TextView textUid;

  @NonNull
  public final TextView textVersion;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragAboutBinding(@NonNull FrameLayout rootView, @NonNull TextView acknowledgements,
      @NonNull TextView copyright, @NonNull android.widget.TextView icp,
      @NonNull TextRightArrowItemView itemAppPermissions,
      @NonNull TextRightArrowItemView itemChangelog,
      @NonNull TextRightArrowItemView itemCheckUpdate,
      @NonNull TextRightArrowItemView itemPrivacyPolicy,
      @NonNull TextRightArrowItemView itemThirdPartySdk,
      @NonNull TextRightArrowItemView itemUserAgreement, @NonNull TextView market,
      @NonNull TextView textUid, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.acknowledgements = acknowledgements;
    this.copyright = copyright;
    this.icp = icp;
    this.itemAppPermissions = itemAppPermissions;
    this.itemChangelog = itemChangelog;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemThirdPartySdk = itemThirdPartySdk;
    this.itemUserAgreement = itemUserAgreement;
    this.market = market;
    this.textUid = textUid;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the result will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params from parent
    // without attaching. With true, LayoutInflater would return parent itself, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.frag_about, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the absent view.
    // The block can only be left early through break, because its last statement returns.
    missingId: {
      id = R.id.acknowledgements;
      // findChildViewById returns null when no view under rootView has the id. The order of these
      // lookups decides which id is reported when several are missing.
      TextView acknowledgements = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgements == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.icp;
      android.widget.TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.item_app_permissions;
      TextRightArrowItemView itemAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (itemAppPermissions == null) {
        break missingId;
      }

      id = R.id.item_changelog;
      TextRightArrowItemView itemChangelog = ViewBindings.findChildViewById(rootView, id);
      if (itemChangelog == null) {
        break missingId;
      }

      id = R.id.item_check_update;
      TextRightArrowItemView itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      TextRightArrowItemView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.item_third_party_sdk;
      TextRightArrowItemView itemThirdPartySdk = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPartySdk == null) {
        break missingId;
      }

      id = R.id.item_user_agreement;
      TextRightArrowItemView itemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAgreement == null) {
        break missingId;
      }

      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.text_uid;
      TextView textUid = ViewBindings.findChildViewById(rootView, id);
      if (textUid == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type fails
      // here with ClassCastException, even after every lookup succeeded.
      return new FragAboutBinding((FrameLayout) rootView, acknowledgements, copyright, icp,
          itemAppPermissions, itemChangelog, itemCheckUpdate, itemPrivacyPolicy, itemThirdPartySdk,
          itemUserAgreement, market, textUid, textVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
