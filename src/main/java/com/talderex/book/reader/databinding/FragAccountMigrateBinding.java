/*
 * Inflates the frag_account_migrate layout and binds seven descendant views under a
 * ConstraintLayout root, one of which may be absent. bind resolves six views as required and one
 * ScrollView as optional, then builds the binding. A missing required view ends bind with an
 * exception; a missing scroll view leaves that field null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AccountMigrateInfoView;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under guide_line satisfies this lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final AccountMigrateInfoView info;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final RoundedLinearLayout negative;

  @NonNull
  public final ButtonBlue90 positive;

  /**
   * The only nullable field of this binding: it holds null when the inflated layout has no scroll
   * view, so callers must check it before use.
   */
  @Nullable
  public final ScrollView scroll;

  @NonNull
  public final TextView titleDes;

  private FragAccountMigrateBinding(@NonNull ConstraintLayout rootView, @NonNull View guideLine,
      @NonNull AccountMigrateInfoView info, @NonNull TextView loginSlogan,
      @NonNull RoundedLinearLayout negative, @NonNull ButtonBlue90 positive,
      @Nullable ScrollView scroll, @NonNull TextView titleDes) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.info = info;
    this.loginSlogan = loginSlogan;
    this.negative = negative;
    this.positive = positive;
    this.scroll = scroll;
    this.titleDes = titleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_account_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountMigrateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed required lookup breaks out of this block with id on the view that failed, skipping
    // the constructor.
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.info;
      AccountMigrateInfoView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.login_slogan;
      TextView loginSlogan = ViewBindings.findChildViewById(rootView, id);
      if (loginSlogan == null) {
        break missingId;
      }

      id = R.id.negative;
      RoundedLinearLayout negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ButtonBlue90 positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The scroll view is optional and may be absent from some layout variants.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);

      // id was never set for the scroll lookup, so an absent scroll cannot reach the error path.
      // id moves straight from R.id.positive to R.id.title_des.
      id = R.id.title_des;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      // scroll may be null here while every other argument is non-null. The cast requires the root
      // to be a ConstraintLayout.
      return new FragAccountMigrateBinding((ConstraintLayout) rootView, guideLine, info, loginSlogan,
          negative, positive, scroll, titleDes);
    }
    // The failed id can only belong to one of the six required views, because the scroll lookup
    // never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
