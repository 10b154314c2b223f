/*
 * Binds the item_agent_works layout, a ConstraintLayout whose twelve required children (text
 * fields, a cover, a signed-info view, and price and promotion containers) are exposed as public
 * fields. bind looks them up one at a time in a fixed order and stops at the first missing ID,
 * throwing a NullPointerException that names it. Only when every lookup succeeds is the binding
 * built. The root itself is exposed twice: as the private rootView returned by getRoot and as the
 * public field root.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksSignedInfoView;
import com.talderex.book.reader.widget.TextView;

public final class ItemAgentWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksSignedInfoView copyrightInfo;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fanfictionFandom;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final TextView promotionHint;

  /**
   * Same object as rootView: bind fills it by casting the root view, not by an ID lookup, so it
   * can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView worksPrice;

  /**
   * Private; instances come only from bind, after every child has been found, so no field is null.
   */
  private ItemAgentWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView author,
      @NonNull WorksSignedInfoView copyrightInfo, @NonNull WorksCoverView cover,
      @NonNull TextView endTime, @NonNull TextView fanfictionFandom, @NonNull TextView infoText,
      @NonNull LinearLayout priceContainer, @NonNull LinearLayout promotionContainer,
      @NonNull TextView promotionHint, @NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull TextView worksPrice) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.author = author;
    this.copyrightInfo = copyrightInfo;
    this.cover = cover;
    this.endTime = endTime;
    this.fanfictionFandom = fanfictionFandom;
    this.infoText = infoText;
    this.priceContainer = priceContainer;
    this.promotionContainer = promotionContainer;
    this.promotionHint = promotionHint;
    this.root = root;
    this.title = title;
    this.worksPrice = worksPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the ConstraintLayout root itself; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentWorksBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order; for example, if both author and title are absent, the block
    // breaks at author and the message names that ID.
    missingId: {
      id = R.id.abstract_text;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.copyright_info;
      WorksSignedInfoView copyrightInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyrightInfo == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fanfiction_fandom;
      TextView fanfictionFandom = ViewBindings.findChildViewById(rootView, id);
      if (fanfictionFandom == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.promotion_container;
      LinearLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.promotion_hint;
      TextView promotionHint = ViewBindings.findChildViewById(rootView, id);
      if (promotionHint == null) {
        break missingId;
      }

      // The root is taken from rootView by cast, between the promotion_hint and title lookups,
      // with no null check; a root that is not a ConstraintLayout throws ClassCastException here
      // before title is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.works_price;
      TextView worksPrice = ViewBindings.findChildViewById(rootView, id);
      if (worksPrice == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root refer to the same view.
      return new ItemAgentWorksBinding((ConstraintLayout) rootView, abstractText, author, copyrightInfo, cover, endTime, fanfictionFandom, infoText, priceContainer, promotionContainer, promotionHint, root, title, worksPrice);
    }
    // id holds the last ID assigned before the break, which belongs to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
