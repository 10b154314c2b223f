/*
 * Binds the frag_account_migrate_f layout: inflate builds the tree, bind looks up its children,
 * and the private constructor stores them in final fields. Eight children are required and are
 * checked in a fixed order, so the first one absent is the one named in the thrown
 * NullPointerException. scrollLayout is the exception: it is looked up without a check and stored
 * even when null. Callers must test scrollLayout before using it, while the other fields are
 * guaranteed non-null once bind returns.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AccountMigrateInfoFView;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountMigrateFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AccountMigrateInfoFView info;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final TextView negative;

  @NonNull
  public final ButtonBlue90 positive;

  /**
   * The only field that may be null, because bind stores this lookup's result without checking it.
   */
  @Nullable
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvCancelDescription;

  private FragAccountMigrateFBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull AccountMigrateInfoFView info,
      @NonNull TextView loginSlogan, @NonNull TextView negative, @NonNull ButtonBlue90 positive,
      @Nullable ScrollView scrollLayout, @NonNull TextView titleDes, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvCancelDescription) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.info = info;
    this.loginSlogan = loginSlogan;
    this.negative = negative;
    this.positive = positive;
    this.scrollLayout = scrollLayout;
    this.titleDes = titleDes;
    this.toolbar = toolbar;
    this.tvCancelDescription = tvCancelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountMigrateFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountMigrateFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false in every case; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.frag_account_migrate_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountMigrateFBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks here with id set to that view's id. Later views are then
    // never looked up.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.info;
      AccountMigrateInfoFView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.login_slogan;
      TextView loginSlogan = ViewBindings.findChildViewById(rootView, id);
      if (loginSlogan == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ButtonBlue90 positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // Optional view: not present in every configuration of this layout.
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, R.id.scroll_layout);

      id = R.id.title_des;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_description;
      TextView tvCancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDescription == null) {
        break missingId;
      }

      // Arguments are positional and four parameters are TextView. Swapping two of them would
      // still compile but bind the wrong views to the fields.
      return new FragAccountMigrateFBinding((ConstraintLayout) rootView, guideLine, info,
          loginSlogan, negative, positive, scrollLayout, titleDes, toolbar, tvCancelDescription);
    }
    // Builds the message from the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
