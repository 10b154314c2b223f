/*
 * Binds view_vip_info_view, a RoundedLinearLayout root with a crown icon, a title, a button label
 * and a right-arrow label. The inflate overloads create the layout and pass its root to bind. bind
 * finds four children by ID, takes vipInfo from the root itself, and throws NullPointerException
 * naming the first ID not found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class ViewVipInfoViewBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView vipArrowRight;

  @NonNull
  public final ImageView vipIconCrown;

  /**
   * The same object as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final RoundedLinearLayout vipInfo;

  @NonNull
  public final TextView vipInfoBtn;

  @NonNull
  public final TextView vipInfoTitle;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ViewVipInfoViewBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView vipArrowRight, @NonNull ImageView vipIconCrown,
      @NonNull RoundedLinearLayout vipInfo, @NonNull TextView vipInfoBtn,
      @NonNull TextView vipInfoTitle) {
    this.rootView = rootView;
    this.vipArrowRight = vipArrowRight;
    this.vipIconCrown = vipIconCrown;
    this.vipInfo = vipInfo;
    this.vipInfoBtn = vipInfoBtn;
    this.vipInfoTitle = vipInfoTitle;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.vip_arrow_right;
      TextView vipArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (vipArrowRight == null) {
        break missingId;
      }

      id = R.id.vip_icon_crown;
      ImageView vipIconCrown = ViewBindings.findChildViewById(rootView, id);
      if (vipIconCrown == null) {
        break missingId;
      }

      // No lookup here, and id is not changed. A root that is not a RoundedLinearLayout fails with
      // ClassCastException at this point, after vip_arrow_right and vip_icon_crown have been
      // found.
      RoundedLinearLayout vipInfo = (RoundedLinearLayout) rootView;

      id = R.id.vip_info_btn;
      TextView vipInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBtn == null) {
        break missingId;
      }

      id = R.id.vip_info_title;
      TextView vipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTitle == null) {
        break missingId;
      }

      // rootView and vipInfo are passed as two arguments but refer to the same view.
      return new ViewVipInfoViewBinding((RoundedLinearLayout) rootView, vipArrowRight, vipIconCrown,
          vipInfo, vipInfoBtn, vipInfoTitle);
    }
    // id is the first of vip_arrow_right, vip_icon_crown, vip_info_btn and vip_info_title, in that
    // order, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
