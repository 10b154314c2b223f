/*
 * Binds the frag_bottom_member_ship_manager layout to typed fields. The inflate overloads build
 * the view tree and hand it to bind, which looks up eight child views by id and passes them, with
 * the root, to the private constructor. The result is either an instance holding every view
 * non-null or an exception from bind naming the first id it could not find. Nothing is cached
 * between calls, so each inflate or bind produces a new instance over whatever views it was given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragBottomMemberShipManagerBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as ConstraintLayout, so the cast in bind
   * decides whether a given root can be bound at all.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeleteContract;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvRenewDate;

  @NonNull
  public final TextView tvRenewMethod;

  @NonNull
  public final TextView tvRenewMethodTitle;

  @NonNull
  public final TextView tvRenewPrice;

  /**
   * Private so that instances come only from bind, after every lookup has produced a non-null
   * view.
   */
  private FragBottomMemberShipManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeleteContract, @NonNull ImageView ivCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvExpireDate, @NonNull TextView tvRenewDate,
      @NonNull TextView tvRenewMethod, @NonNull TextView tvRenewMethodTitle,
      @NonNull TextView tvRenewPrice) {
    this.rootView = rootView;
    this.btnDeleteContract = btnDeleteContract;
    this.ivCancel = ivCancel;
    this.tvDesc = tvDesc;
    this.tvExpireDate = tvExpireDate;
    this.tvRenewDate = tvRenewDate;
    this.tvRenewMethod = tvRenewMethod;
    this.tvRenewMethodTitle = tvRenewMethodTitle;
    this.tvRenewPrice = tvRenewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomMemberShipManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a parent and stays detached,
    // so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomMemberShipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets parent supply layout
    // params while bind still receives the inflated root, not parent; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_bottom_member_ship_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomMemberShipManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete_contract;
      TextView btnDeleteContract = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteContract == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_renew_date;
      TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDate == null) {
        break missingId;
      }

      id = R.id.tv_renew_method;
      TextView tvRenewMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewMethod == null) {
        break missingId;
      }

      id = R.id.tv_renew_method_title;
      TextView tvRenewMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_renew_price;
      TextView tvRenewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eight children were found.
      return new FragBottomMemberShipManagerBinding((ConstraintLayout) rootView, btnDeleteContract,
          ivCancel, tvDesc, tvExpireDate, tvRenewDate, tvRenewMethod, tvRenewMethodTitle,
          tvRenewPrice);
    }
    // Reached only by a break, since a full match returns inside the block. For example, if
    // btn_delete_contract and iv_cancel are found but tv_desc is not, id is left at R.id.tv_desc
    // and the message ends with its package:id/tv_desc resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
