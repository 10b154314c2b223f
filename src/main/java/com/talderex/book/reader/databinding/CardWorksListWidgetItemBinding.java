/*
 * Binds the ten child views of the card_works_list_widget_item layout to final fields under a
 * ConstraintLayout root. The two inflate overloads create the layout and delegate to bind, and
 * bind can also be called on an existing view. bind checks the children in a fixed order and stops
 * at the first one it cannot find, reporting it by resource name in a NullPointerException. Layout
 * helpers such as the guidelines and the Space count as required views in the same way as the text
 * and cover views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class CardWorksListWidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * This Guideline, like rightGuideline and the Space below, is looked up and required like any
   * visible view. If one is removed from the layout, bind throws instead of returning a binding
   * with a missing field.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView purchaseInfo;

  @NonNull
  public final TextView ratingInfo;

  @NonNull
  public final TextView ratingStar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView worksInfo;

  @NonNull
  public final WorksCoverView worksItemCover;

  @NonNull
  public final Space worksItemCoverRightMargin;

  @NonNull
  public final TextView worksTitle;

  private CardWorksListWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Guideline leftGuideline,
      @NonNull TextView purchaseInfo, @NonNull TextView ratingInfo, @NonNull TextView ratingStar,
      @NonNull Guideline rightGuideline, @NonNull TextView worksInfo,
      @NonNull WorksCoverView worksItemCover, @NonNull Space worksItemCoverRightMargin,
      @NonNull TextView worksTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.leftGuideline = leftGuideline;
    this.purchaseInfo = purchaseInfo;
    this.ratingInfo = ratingInfo;
    this.ratingStar = ratingStar;
    this.rightGuideline = rightGuideline;
    this.worksInfo = worksInfo;
    this.worksItemCover = worksItemCover;
    this.worksItemCoverRightMargin = worksItemCoverRightMargin;
    this.worksTitle = worksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument. It is not a copy.
    return rootView;
  }

  @NonNull
  public static CardWorksListWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorksListWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent alone decides whether addView runs, and a null
    // parent combined with a true attachToParent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.card_works_list_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorksListWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_divider, left_guideline, purchase_info, rating_info,
    // rating_star, right_guideline, works_info, works_item_cover, works_item_cover_right_margin,
    // works_title. Because the first miss breaks out, only one missing view is ever reported. For
    // example, if both bottom_divider and works_title are absent, the message names bottom_divider
    // and works_title is never searched for.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.purchase_info;
      TextView purchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfo == null) {
        break missingId;
      }

      id = R.id.rating_info;
      TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.rating_star;
      TextView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.works_info;
      TextView worksInfo = ViewBindings.findChildViewById(rootView, id);
      if (worksInfo == null) {
        break missingId;
      }

      id = R.id.works_item_cover;
      WorksCoverView worksItemCover = ViewBindings.findChildViewById(rootView, id);
      if (worksItemCover == null) {
        break missingId;
      }

      id = R.id.works_item_cover_right_margin;
      Space worksItemCoverRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (worksItemCoverRightMargin == null) {
        break missingId;
      }

      id = R.id.works_title;
      TextView worksTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksTitle == null) {
        break missingId;
      }

      // The constructor runs only after all ten lookups have returned non-null views. A root that
      // is not a ConstraintLayout fails here with ClassCastException.
      return new CardWorksListWidgetItemBinding((ConstraintLayout) rootView, bottomDivider,
          leftGuideline, purchaseInfo, ratingInfo, ratingStar, rightGuideline, worksInfo,
          worksItemCover, worksItemCoverRightMargin, worksTitle);
    }
    // Uses the id left by the failing lookup. getResourceName throws Resources.NotFoundException
    // if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
