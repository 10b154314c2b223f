/*
 * Binds the frag_select_launcher layout: a linear root, a VIP purchase button with an image and
 * text, a launcher container and a default switch row. inflate builds the tree, optionally
 * attaches it, and passes it to bind. bind resolves the five children in a fixed order and reports
 * the first absent one by resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.panel.SwitchListItemView;
import com.talderex.book.reader.widget.ButtonBlue;

public final class FragSelectLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout baseContainerRoot;

  @NonNull
  public final ButtonBlue btnPurchaseVip;

  @NonNull
  public final LinearLayout launcherContainer;

  @NonNull
  public final SwitchListItemView switchDefault;

  @NonNull
  public final ImageView vipImage;

  /**
   * A framework android.widget.TextView, unlike the app's own TextView widget used by other
   * bindings in this package.
   */
  @NonNull
  public final TextView vipText;

  private FragSelectLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseContainerRoot, @NonNull ButtonBlue btnPurchaseVip,
      @NonNull LinearLayout launcherContainer, @NonNull SwitchListItemView switchDefault,
      @NonNull ImageView vipImage, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.baseContainerRoot = baseContainerRoot;
    this.btnPurchaseVip = btnPurchaseVip;
    this.launcherContainer = launcherContainer;
    this.switchDefault = switchDefault;
    this.vipImage = vipImage;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSelectLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSelectLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_select_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSelectLauncherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even if every
      // child exists.
      LinearLayout baseContainerRoot = (LinearLayout) rootView;

      id = R.id.btn_purchase_vip;
      ButtonBlue btnPurchaseVip = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseVip == null) {
        break missingId;
      }

      id = R.id.launcher_container;
      LinearLayout launcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (launcherContainer == null) {
        break missingId;
      }

      // The found view must be a SwitchListItemView; a view of another class with this id fails
      // the cast rather than the null check.
      id = R.id.switch_default;
      SwitchListItemView switchDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.vip_image;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The last lookup: if only vip_text is absent, the earlier four succeed and id ends as
      // R.id.vip_text, so it is the one named.
      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      return new FragSelectLauncherBinding((LinearLayout) rootView, baseContainerRoot, btnPurchaseVip,
          launcherContainer, switchDefault, vipImage, vipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
