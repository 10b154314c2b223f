/*
 * Binds view_vip_info_view2, a RoundedConstraintLayout root containing a HorizontalScrollView, a
 * LinearLayout container, a crown icon, a title, a link with a right arrow and a button layout.
 * The inflate overloads create the layout and pass its root to bind. bind resolves seven children
 * by ID and throws on the first one absent. vipInfo2 and getRoot return the same root object.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewVipInfoView2Binding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Found by its own ID and stored separately from container. Nothing here checks how the two are
   * nested.
   */
  @NonNull
  public final HorizontalScrollView scrollLayout;

  @NonNull
  public final ImageView vipIconCrown;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RoundedConstraintLayout vipInfo2;

  @NonNull
  public final RoundedLinearLayout vipInfoBtn;

  @NonNull
  public final TextView vipInfoTitle;

  private ViewVipInfoView2Binding(@NonNull RoundedConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView link, @NonNull ImageView rightArrow,
      @NonNull HorizontalScrollView scrollLayout, @NonNull ImageView vipIconCrown,
      @NonNull RoundedConstraintLayout vipInfo2, @NonNull RoundedLinearLayout vipInfoBtn,
      @NonNull TextView vipInfoTitle) {
    this.rootView = rootView;
    this.container = container;
    this.link = link;
    this.rightArrow = rightArrow;
    this.scrollLayout = scrollLayout;
    this.vipIconCrown = vipIconCrown;
    this.vipInfo2 = vipInfo2;
    this.vipInfoBtn = vipInfoBtn;
    this.vipInfoTitle = vipInfoTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipInfoView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipInfoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. attachToParent may be true only with a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_vip_info_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipInfoView2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // container is searched first, so when it and scroll_layout are both absent the message
      // names container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      HorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.vip_icon_crown;
      ImageView vipIconCrown = ViewBindings.findChildViewById(rootView, id);
      if (vipIconCrown == null) {
        break missingId;
      }

      // The root itself, so id keeps the last looked-up ID and is never used to name this view. If
      // the root is not a RoundedConstraintLayout, this cast throws ClassCastException after the
      // first five lookups have passed.
      RoundedConstraintLayout vipInfo2 = (RoundedConstraintLayout) rootView;

      id = R.id.vip_info_btn;
      RoundedLinearLayout vipInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBtn == null) {
        break missingId;
      }

      id = R.id.vip_info_title;
      TextView vipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTitle == null) {
        break missingId;
      }

      // The rootView argument is the same reference as vipInfo2.
      return new ViewVipInfoView2Binding((RoundedConstraintLayout) rootView, container, link,
          rightArrow, scrollLayout, vipIconCrown, vipInfo2, vipInfoBtn, vipInfoTitle);
    }
    // Reached only by a break; getResourceName turns the failed numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
