/*
 * Gives typed access to the LinearLayout root of view_agent_promotions and four of its children: a
 * divider, two AgencyPromotionItemView entries and the FrameLayout for the second entry. Both
 * inflate methods inflate the layout and pass the root to bind. bind resolves the four children in
 * a fixed order and stops at the first one that is absent. Because of that, an instance exists
 * only when all four were found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAgentPromotionsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View methods without a cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View divider;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.view.AgencyPromotionItemView promotion1;

  @androidx.annotation.NonNull
  public final com.talderex.book.reader.view.AgencyPromotionItemView promotion2;

  /**
   * Held separately from promotion2, so callers can change the container, for example its
   * visibility, independently of the item inside it.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout promotionContainer2;

  private ViewAgentPromotionsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull com.talderex.book.reader.view.AgencyPromotionItemView promotion1,
      @androidx.annotation.NonNull com.talderex.book.reader.view.AgencyPromotionItemView promotion2,
      @androidx.annotation.NonNull android.widget.FrameLayout promotionContainer2) {
    this.rootView = rootView;
    this.divider = divider;
    this.promotion1 = promotion1;
    this.promotion2 = promotion2;
    this.promotionContainer2 = promotionContainer2;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewAgentPromotionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewAgentPromotionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method returns the layout's own LinearLayout;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.view_agent_promotions, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent = true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewAgentPromotionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run divider, promotion1, promotion2, promotion_container2. If promotion2 is
    // missing, the block exits with id = R.id.promotion2 and promotion_container2 is never
    // searched.
    missingId: {
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.promotion1;
      com.talderex.book.reader.view.AgencyPromotionItemView promotion1 = ViewBindings.findChildViewById(rootView, id);
      if (promotion1 == null) {
        break missingId;
      }

      id = R.id.promotion2;
      com.talderex.book.reader.view.AgencyPromotionItemView promotion2 = ViewBindings.findChildViewById(rootView, id);
      if (promotion2 == null) {
        break missingId;
      }

      id = R.id.promotion_container2;
      android.widget.FrameLayout promotionContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the view_agent_promotions layout must provide;
      // otherwise a ClassCastException is thrown here.
      return new ViewAgentPromotionsBinding((android.widget.LinearLayout) rootView, divider,
          promotion1, promotion2, promotionContainer2);
    }
    // The exception message carries the resource name of the missing id, which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
