/*
 * Binds a pager paired with a circle page indicator, whose only inflate method puts the layout
 * straight into a caller-supplied parent. Because the content is attached during inflation, the
 * parent itself becomes the binding root. bind then searches it for the indicator and the pager
 * and throws on the first missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.StoreViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class ViewIndicatedPagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CirclePageIndicator circleIndicator;

  @NonNull
  public final StoreViewPager pager;

  private ViewIndicatedPagerBinding(@NonNull View rootView,
      @NonNull CirclePageIndicator circleIndicator, @NonNull StoreViewPager pager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated content to parent, so there
    // is no detached variant and no attach flag.
    inflater.inflate(R.layout.view_indicated_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIndicatedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_indicator;
      CirclePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      StoreViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ViewIndicatedPagerBinding(rootView, circleIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
