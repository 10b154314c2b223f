/*
 * Binds the card_banner_list_view layout. inflate creates the view tree and passes its root to
 * bind, which looks up the one required child and wraps both views in an immutable holder. Callers
 * either inflate a fresh tree or bind a tree that already exists, such as a recycled item view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.store.card.content.LinksWidgetContentView;

public final class CardBannerListViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final LinksWidgetContentView bannerView;

  private CardBannerListViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull LinksWidgetContentView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannerListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_banner_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerListViewBinding bind(@NonNull View rootView) {
    LinksWidgetContentView bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_view);
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardBannerListViewBinding((RoundedConstraintLayout) rootView, bannerView);
  }
}
