/*
 * Binds the indicated pager layout: a LinearLayout root holding a RecyclerView pager, an
 * IndicatorView2, a FrameLayout with the id root_view, and an included shadow layout that gets its
 * own data binding. bind looks these up in turn and builds the nested shadow binding before
 * assembling the result.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.viewpager.IndicatorView2;

public final class ViewReaderIndicatedPagerBinding implements ViewBinding {
  /**
   * The trailing underscore keeps the real root apart from the public rootView field, which is a
   * FrameLayout child found by the root_view id.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView indicatedPager;

  @NonNull
  public final IndicatorView2 indicator;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewReaderPanelShadowBinding shadow;

  private ViewReaderIndicatedPagerBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView indicatedPager, @NonNull IndicatorView2 indicator,
      @NonNull FrameLayout rootView, @NonNull ViewReaderPanelShadowBinding shadow) {
    this.rootView_ = rootView_;
    this.indicatedPager = indicatedPager;
    this.indicator = indicator;
    this.rootView = rootView;
    this.shadow = shadow;
  }

  /**
   * Returns the LinearLayout root, not the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewReaderIndicatedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderIndicatedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reader_indicated_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderIndicatedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicated_pager;
      RecyclerView indicatedPager = ViewBindings.findChildViewById(rootView, id);
      if (indicatedPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Here the local rootView_ is the FrameLayout child, while the parameter rootView is the
      // root being bound. The constructor call below crosses them over into the fields of the
      // opposite names.
      id = R.id.root_view;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.shadow;
      // The included layout is looked up as a plain View and then passed to
      // ViewReaderPanelShadowBinding.bind, so the shadow binding is created only once that view is
      // found.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }
      ViewReaderPanelShadowBinding binding_shadow = ViewReaderPanelShadowBinding.bind(shadow);

      return new ViewReaderIndicatedPagerBinding((LinearLayout) rootView, indicatedPager,
          indicator, rootView_, binding_shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
