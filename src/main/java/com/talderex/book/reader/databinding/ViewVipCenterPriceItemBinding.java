/*
 * Holds typed references to the views of the view_vip_center_price_item layout, so callers can
 * reach its title, price, icon and tag views without repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind. bind can also be called on a view that is already
 * inflated; it finds each required child by ID and builds the binding. Every field is assigned
 * once in the private constructor and never reassigned. getRoot returns the ConstraintLayout that
 * was passed to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewVipCenterPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTag;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView planPriceIcon;

  @NonNull
  public final TextView planPriceNow;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView planUnderlinePrice;

  @NonNull
  public final RoundedLinearLayout tag;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ViewVipCenterPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTag, @NonNull LinearLayout container,
      @NonNull TextView planPriceIcon, @NonNull TextView planPriceNow,
      @NonNull TextView planTitle, @NonNull TextView planUnderlinePrice,
      @NonNull RoundedLinearLayout tag) {
    this.rootView = rootView;
    this.activityTag = activityTag;
    this.container = container;
    this.planPriceIcon = planPriceIcon;
    this.planPriceNow = planPriceNow;
    this.planTitle = planTitle;
    this.planUnderlinePrice = planUnderlinePrice;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and attaching is done explicitly below. The parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_vip_center_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterPriceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path, and id still
    // holds the ID that failed. For example, if plan_title and tag are both absent, the block
    // stops at plan_title and tag is never searched.
    missingId: {
      id = R.id.activity_tag;
      TextView activityTag = ViewBindings.findChildViewById(rootView, id);
      if (activityTag == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.plan_price_icon;
      TextView planPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (planPriceIcon == null) {
        break missingId;
      }

      id = R.id.plan_price_now;
      TextView planPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (planPriceNow == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.plan_underline_price;
      TextView planUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (planUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.tag;
      RoundedLinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ViewVipCenterPriceItemBinding((ConstraintLayout) rootView, activityTag, container,
          planPriceIcon, planPriceNow, planTitle, planUnderlinePrice, tag);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view, for instance with a name ending in id/plan_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
