/*
 * Binds one wish-list works item: a rounded constraint-layout card with author, title, label and
 * tag texts, a checkbox inside its container, a cover, a price view, a "more" button and a tags
 * container. Inflate creates the tree detached and adds it to the parent only when asked, then
 * calls bind. Bind looks up each child by ID in a fixed order and builds the binding only if all
 * of them exist. Both rootView and the public root field refer to the same top-level view, so
 * callers can reach the card through either getRoot() or root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.PriceDiscountVipView;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewWishListWorksItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as the public root field, since bind passes the
   * one cast view for both.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CheckBox checkIcon;

  @NonNull
  public final LinearLayout checkIconContainer;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView discoverSimilarWorks;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundedLinearLayout more;

  @NonNull
  public final PriceDiscountVipView price;

  /**
   * Not a child lookup: bind sets this to rootView itself, so changes through root and through
   * getRoot() act on one view.
   */
  @NonNull
  public final RoundedConstraintLayout root;

  @NonNull
  public final TextView tag;

  @NonNull
  public final RoundedConstraintLayout tagsContainer;

  @NonNull
  public final TextView worksTitle;

  private ViewWishListWorksItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView author, @NonNull CheckBox checkIcon,
      @NonNull LinearLayout checkIconContainer, @NonNull WorksCoverView cover,
      @NonNull TextView discoverSimilarWorks, @NonNull TextView label,
      @NonNull RoundedLinearLayout more, @NonNull PriceDiscountVipView price,
      @NonNull RoundedConstraintLayout root, @NonNull TextView tag,
      @NonNull RoundedConstraintLayout tagsContainer, @NonNull TextView worksTitle) {
    this.rootView = rootView;
    this.author = author;
    this.checkIcon = checkIcon;
    this.checkIconContainer = checkIconContainer;
    this.cover = cover;
    this.discoverSimilarWorks = discoverSimilarWorks;
    this.label = label;
    this.more = more;
    this.price = price;
    this.root = root;
    this.tag = tag;
    this.tagsContainer = tagsContainer;
    this.worksTitle = worksTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishListWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWishListWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. The addView that follows performs the attach
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wish_list_works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWishListWorksItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      // Children are resolved in the order author, check_icon, check_icon_container, cover,
      // discover_similar_works, label, more, price, tag, tags_container, works_title. This order
      // decides which ID the error reports when several views are absent.
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.check_icon;
      CheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.check_icon_container;
      LinearLayout checkIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkIconContainer == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.discover_similar_works;
      TextView discoverSimilarWorks = ViewBindings.findChildViewById(rootView, id);
      if (discoverSimilarWorks == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.more;
      RoundedLinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.price;
      PriceDiscountVipView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast needs no lookup and does not change id. If rootView is not a
      // RoundedConstraintLayout, it throws ClassCastException, and the tags and title have not
      // been checked yet at that point.
      RoundedConstraintLayout root = (RoundedConstraintLayout) rootView;

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tags_container;
      // tagsContainer must be found below rootView. Unlike root, it is a separate view that only
      // shares the same class.
      RoundedConstraintLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.works_title;
      TextView worksTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksTitle == null) {
        break missingId;
      }

      // All eleven child lookups succeeded by this point. rootView is cast a second time for the
      // rootView field and passed along with the earlier root cast, so both fields point to the
      // same view.
      return new ViewWishListWorksItemBinding((RoundedConstraintLayout) rootView, author, checkIcon,
          checkIconContainer, cover, discoverSimilarWorks, label, more, price, root, tag,
          tagsContainer, worksTitle);
    }
    // id holds the last ID assigned before the break. For example, if everything through
    // discover_similar_works is found but label is absent, the error names the label resource, and
    // the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
