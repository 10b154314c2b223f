/*
 * Wraps the VIP center benefits card, whose root is a RoundedConstraintLayout. The card holds an
 * activity tag, a "more" text and icon, a rounded tag container, a title and a title container.
 * inflate builds the tree from its layout resource and passes the root to bind. bind requires all
 * six children, looking them up in field order, and creates the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

/**
 * The constructor is private, so a holder exists only after bind has found all six children.
 */
public final class ViewVipCenterBenefitsBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView activityTag;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Typed as RoundedLinearLayout, so the view in the layout with the tag id must be of that class
   * when accessed through this field.
   */
  @NonNull
  public final RoundedLinearLayout tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private ViewVipCenterBenefitsBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView activityTag, @NonNull TextView more, @NonNull ImageView moreIcon,
      @NonNull RoundedLinearLayout tag, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.activityTag = activityTag;
    this.more = more;
    this.moreIcon = moreIcon;
    this.tag = tag;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. attachToParent true adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_center_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id being checked. If more_icon is
    // absent, for example, id holds R.id.more_icon, and the message names more_icon even if tag
    // and later ids are missing too.
    missingId: {
      id = R.id.activity_tag;
      TextView activityTag = ViewBindings.findChildViewById(rootView, id);
      if (activityTag == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tag;
      RoundedLinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last check. Passing it means all six children were found.
      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be a RoundedConstraintLayout, or the cast throws ClassCastException before
      // any holder is built.
      return new ViewVipCenterBenefitsBinding((RoundedConstraintLayout) rootView, activityTag, more,
          moreIcon, tag, title, titleContainer);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
