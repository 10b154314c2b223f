/*
 * Binds the item_agent_works_list layout, a ConstraintLayout root with five required children: a
 * WorksCoverView cover, a PriceDiscountVipView, status and title of the app's own TextView type,
 * and an AppCompatImageView worksMore. Both inflate overloads inflate detached, optionally add the
 * root to the parent, and finish in bind. bind finds the children in the order cover, price_view,
 * status, title, works_more and throws on the first one missing, so the binding is never built
 * with a null child.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.PriceDiscountVipView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ItemAgentWorksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final PriceDiscountVipView priceView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Typed as AppCompatImageView, so the view with ID works_more must be that type or a subclass
   * for the lookup result to be assigned without a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView worksMore;

  private ItemAgentWorksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorksCoverView cover, @NonNull PriceDiscountVipView priceView,
      @NonNull TextView status, @NonNull TextView title, @NonNull AppCompatImageView worksMore) {
    this.rootView = rootView;
    this.cover = cover;
    this.priceView = priceView;
    this.status = status;
    this.title = title;
    this.worksMore = worksMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentWorksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by addView, so
    // the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_agent_works_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentWorksListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceDiscountVipView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.works_more;
      AppCompatImageView worksMore = ViewBindings.findChildViewById(rootView, id);
      if (worksMore == null) {
        break missingId;
      }

      return new ItemAgentWorksListBinding((ConstraintLayout) rootView, cover, priceView, status,
          title, worksMore);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the message; for
    // example, a missing title reports the name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
