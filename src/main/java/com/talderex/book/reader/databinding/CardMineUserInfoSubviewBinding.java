/*
 * Wraps an inflated card_mine_user_info_subview layout with typed references to a feature view, a
 * VIP info view and the binding of a nested activity card. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and wraps the activity card in its own binding
 * before the instance is built. The first child that is absent stops the lookup, and bind throws a
 * NullPointerException that names its ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.item.CommonFeaturesView;
import com.talderex.book.reader.view.item.VipInfoView;

public final class CardMineUserInfoSubviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonFeaturesView commonFeatureView;

  /**
   * Holds a binding, not a view. ViewMineActivityCardBinding.bind builds it from the child found
   * under user_info_mine_activity_card.
   */
  @NonNull
  public final ViewMineActivityCardBinding userInfoMineActivityCard;

  @NonNull
  public final VipInfoView vipInfo;

  private CardMineUserInfoSubviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonFeaturesView commonFeatureView,
      @NonNull ViewMineActivityCardBinding userInfoMineActivityCard,
      @NonNull VipInfoView vipInfo) {
    this.rootView = rootView;
    this.commonFeatureView = commonFeatureView;
    this.userInfoMineActivityCard = userInfoMineActivityCard;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMineUserInfoSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMineUserInfoSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, and adds the view
    // afterwards. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_mine_user_info_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMineUserInfoSubviewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.common_feature_view;
      CommonFeaturesView commonFeatureView = ViewBindings.findChildViewById(rootView, id);
      if (commonFeatureView == null) {
        break missingId;
      }

      id = R.id.user_info_mine_activity_card;
      View userInfoMineActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMineActivityCard == null) {
        break missingId;
      }
      // Binding the included card here means a view missing inside it is reported by that class's
      // bind before vip_info is even checked.
      ViewMineActivityCardBinding binding_userInfoMineActivityCard = ViewMineActivityCardBinding.bind(userInfoMineActivityCard);

      id = R.id.vip_info;
      VipInfoView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      return new CardMineUserInfoSubviewBinding((ConstraintLayout) rootView, commonFeatureView,
          binding_userInfoMineActivityCard, vipInfo);
    }
    // getResourceName gives the full package:type/entry name of the last ID tried, so the message
    // points at the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
