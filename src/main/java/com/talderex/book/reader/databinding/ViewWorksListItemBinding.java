/*
 * Binds the view_works_list_item layout, a ConstraintLayout root, to sixteen typed child
 * references. These include text fields, a cover view, a signed-info view, a rounded tags
 * container, a rating group and a price group. Both inflate overloads delegate to bind. bind
 * checks every child id in a fixed sequence and throws a NullPointerException naming the first one
 * absent, so a binding never holds a null field. Several fields use app-specific view classes, so
 * the layout must declare those exact types for the implicit casts in bind to succeed.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksSignedInfoView;
import com.talderex.book.reader.widget.TextView;

public final class ViewWorksListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final ConstraintLayout clDoubanRating;

  @NonNull
  public final WorksSignedInfoView copyrightInfo;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView fanfictionFandom;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView ivDoubanRating;

  @NonNull
  public final ConstraintLayout priceContainer;

  /**
   * Refers to the same ConstraintLayout object as rootView. bind fills both from the passed view,
   * and no id lookup is made for this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tag;

  /**
   * Must be a RoundedConstraintLayout in the layout. A plain ConstraintLayout with id
   * tags_container fails the implicit cast in bind.
   */
  @NonNull
  public final RoundedConstraintLayout tagsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvDoubanRating;

  @NonNull
  public final TextView worksPrice;

  private ViewWorksListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView author,
      @NonNull ConstraintLayout clDoubanRating, @NonNull WorksSignedInfoView copyrightInfo,
      @NonNull WorksCoverView cover, @NonNull TextView fanfictionFandom, @NonNull TextView infoText,
      @NonNull ImageView ivDoubanRating, @NonNull ConstraintLayout priceContainer,
      @NonNull ConstraintLayout root, @NonNull TextView tag,
      @NonNull RoundedConstraintLayout tagsContainer, @NonNull TextView title,
      @NonNull TextView tvCart, @NonNull TextView tvDoubanRating, @NonNull TextView worksPrice) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.author = author;
    this.clDoubanRating = clDoubanRating;
    this.copyrightInfo = copyrightInfo;
    this.cover = cover;
    this.fanfictionFandom = fanfictionFandom;
    this.infoText = infoText;
    this.ivDoubanRating = ivDoubanRating;
    this.priceContainer = priceContainer;
    this.root = root;
    this.tag = tag;
    this.tagsContainer = tagsContainer;
    this.title = title;
    this.tvCart = tvCart;
    this.tvDoubanRating = tvDoubanRating;
    this.worksPrice = worksPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created detached and without parent layout params. List
    // adapters normally use the three-argument form with their parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params. Attaching
    // happens through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_works_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so after a break, id names the failed child. Checks
    // run in field order, for example abstract_text before author before cl_douban_rating. If
    // several children are missing, only the earliest in this sequence is reported.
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

      id = R.id.cl_douban_rating;
      ConstraintLayout clDoubanRating = ViewBindings.findChildViewById(rootView, id);
      if (clDoubanRating == null) {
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

      id = R.id.iv_douban_rating;
      ImageView ivDoubanRating = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubanRating == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // This cannot fail, because it is the passed view itself rather than a child lookup. It sits
      // between the price_container and tag checks only to keep field order.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tags_container;
      RoundedConstraintLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_douban_rating;
      TextView tvDoubanRating = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubanRating == null) {
        break missingId;
      }

      id = R.id.works_price;
      TextView worksPrice = ViewBindings.findChildViewById(rootView, id);
      if (worksPrice == null) {
        break missingId;
      }

      // rootView and root receive the same cast object. getRoot and the public root field
      // therefore return one view.
      return new ViewWorksListItemBinding((ConstraintLayout) rootView, abstractText, author,
          clDoubanRating, copyrightInfo, cover, fanfictionFandom, infoText, ivDoubanRating,
          priceContainer, root, tag, tagsContainer, title, tvCart, tvDoubanRating, worksPrice);
    }
    // getResourceName converts the last assigned id into a full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
