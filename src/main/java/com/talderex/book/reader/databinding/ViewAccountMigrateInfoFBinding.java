/*
 * Holds typed references to the eleven child views of the account-migration info layout, whose
 * root is a RoundedConstraintLayout. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view that is already inflated.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent. A
 * binding object therefore exists only when every field is filled, and the private constructor
 * sets each final field once.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountMigrateInfoFBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountIdInfo;

  @NonNull
  public final View divider1;

  @NonNull
  public final RoundedConstraintLayout dot1;

  @NonNull
  public final RoundedConstraintLayout dot2;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nicknameTitle;

  @NonNull
  public final ImageView subDivider;

  @NonNull
  public final TextView subInfo1;

  @NonNull
  public final TextView subInfo2;

  private ViewAccountMigrateInfoFBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView accountId, @NonNull TextView accountIdInfo, @NonNull View divider1,
      @NonNull RoundedConstraintLayout dot1, @NonNull RoundedConstraintLayout dot2,
      @NonNull LinearLayout info, @NonNull TextView nickname, @NonNull TextView nicknameTitle,
      @NonNull ImageView subDivider, @NonNull TextView subInfo1, @NonNull TextView subInfo2) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountIdInfo = accountIdInfo;
    this.divider1 = divider1;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.info = info;
    this.nickname = nickname;
    this.nicknameTitle = nicknameTitle;
    this.subDivider = subDivider;
    this.subInfo1 = subInfo1;
    this.subInfo2 = subInfo2;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMigrateInfoFBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no parent layout params
    // are applied and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMigrateInfoFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is always
    // false here. Attaching happens below so that the layout root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.view_account_migrate_info_f, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMigrateInfoFBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Only a
    // complete set of views reaches the return at its end.
    missingId: {
      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, R.id.account_id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_id_info;
      TextView accountIdInfo = ViewBindings.findChildViewById(rootView, R.id.account_id_info);
      if (accountIdInfo == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider_1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dot1;
      RoundedConstraintLayout dot1 = ViewBindings.findChildViewById(rootView, R.id.dot1);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      RoundedConstraintLayout dot2 = ViewBindings.findChildViewById(rootView, R.id.dot2);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_title;
      TextView nicknameTitle = ViewBindings.findChildViewById(rootView, R.id.nickname_title);
      if (nicknameTitle == null) {
        break missingId;
      }

      id = R.id.sub_divider;
      ImageView subDivider = ViewBindings.findChildViewById(rootView, R.id.sub_divider);
      if (subDivider == null) {
        break missingId;
      }

      id = R.id.sub_info1;
      TextView subInfo1 = ViewBindings.findChildViewById(rootView, R.id.sub_info1);
      if (subInfo1 == null) {
        break missingId;
      }

      id = R.id.sub_info2;
      TextView subInfo2 = ViewBindings.findChildViewById(rootView, R.id.sub_info2);
      if (subInfo2 == null) {
        break missingId;
      }

      // The root is cast to RoundedConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ViewAccountMigrateInfoFBinding((RoundedConstraintLayout) rootView, accountId,
          accountIdInfo, divider1, dot1, dot2, info, nickname, nicknameTitle, subDivider, subInfo1,
          subInfo2);
    }
    // Reached only through a break. At that point id holds the last id assigned, which is the one
    // whose lookup returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
