/*
 * Wraps the view tree inflated from frag_account_migrate_douban and keeps typed references to its
 * five required child views. Callers either call inflate, which builds the tree and hands it to
 * bind, or call bind on a root they already have. bind resolves every child before the private
 * constructor runs. An instance therefore exists only when all five views were found; otherwise
 * bind throws, naming the first missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragAccountMigrateDoubanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AccountMigrateInfoFView info;

  @NonNull
  public final TextView loginSlogan;

  @NonNull
  public final ButtonBlue90 migrate;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragAccountMigrateDoubanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull AccountMigrateInfoFView info,
      @NonNull TextView loginSlogan, @NonNull ButtonBlue90 migrate,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.info = info;
    this.loginSlogan = loginSlogan;
    this.migrate = migrate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountMigrateDoubanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountMigrateDoubanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false, so parent only supplies layout params,
    // and the addView below does the attaching. Passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_account_migrate_douban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountMigrateDoubanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failed id. Reaching the
    // return means all five lookups succeeded.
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

      id = R.id.migrate;
      ButtonBlue90 migrate = ViewBindings.findChildViewById(rootView, id);
      if (migrate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragAccountMigrateDoubanBinding((ConstraintLayout) rootView, guideLine, info,
          loginSlogan, migrate, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
