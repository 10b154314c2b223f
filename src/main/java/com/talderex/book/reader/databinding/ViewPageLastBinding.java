/*
 * Binds view_page_last, a LinearLayout holding a title, a PriceDiscountVipView, a VipView, an
 * included series card, and a subscribe area with a button, description and container. bind
 * resolves the seven children in order. Unlike the other fields, the series card view is wrapped
 * in its own ViewSeriesCardBinding, so callers reach its children through a nested binding. Any
 * missing view stops the chain and throws naming that id, so a returned binding has every field
 * set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.PriceDiscountVipView;
import com.talderex.book.reader.view.item.VipView;

public final class ViewPageLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceDiscountVipView btnTitle;

  @NonNull
  public final VipView lastChapterVipView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * last_page_series_card_view.
   */
  @NonNull
  public final ViewSeriesCardBinding lastPageSeriesCardView;

  @NonNull
  public final TextView lastPageTitle;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final TextView subscribeDesc;

  private ViewPageLastBinding(@NonNull LinearLayout rootView,
      @NonNull PriceDiscountVipView btnTitle, @NonNull VipView lastChapterVipView,
      @NonNull ViewSeriesCardBinding lastPageSeriesCardView, @NonNull TextView lastPageTitle,
      @NonNull AppCompatButton subscribeButton, @NonNull LinearLayout subscribeContainer,
      @NonNull TextView subscribeDesc) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.lastChapterVipView = lastChapterVipView;
    this.lastPageSeriesCardView = lastPageSeriesCardView;
    this.lastPageTitle = lastPageTitle;
    this.subscribeButton = subscribeButton;
    this.subscribeContainer = subscribeContainer;
    this.subscribeDesc = subscribeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the LinearLayout root is returned. When attachToParent is
    // true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.view_page_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageLastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_title;
      PriceDiscountVipView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.last_chapter_vip_view;
      VipView lastChapterVipView = ViewBindings.findChildViewById(rootView, id);
      if (lastChapterVipView == null) {
        break missingId;
      }

      id = R.id.last_page_series_card_view;
      View lastPageSeriesCardView = ViewBindings.findChildViewById(rootView, id);
      // Only the included view's presence is checked here. Its inner children are left to
      // ViewSeriesCardBinding.bind on the next line.
      if (lastPageSeriesCardView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the chain, so any exception it raises comes before
      // last_page_title and the later views are looked up.
      ViewSeriesCardBinding binding_lastPageSeriesCardView = ViewSeriesCardBinding.bind(lastPageSeriesCardView);

      id = R.id.last_page_title;
      TextView lastPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastPageTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      // subscribeContainer is a LinearLayout child distinct from the root, found by id like the
      // others.
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_desc;
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout. The seven arguments follow the
      // constructor's field order.
      return new ViewPageLastBinding((LinearLayout) rootView, btnTitle, lastChapterVipView,
          binding_lastPageSeriesCardView, lastPageTitle, subscribeButton, subscribeContainer,
          subscribeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
