/*
 * Declares the profile table-of-contents card binding. It exposes a shimmer loading view, a time
 * text and a title text as public fields, plus two bindable view models: one for the header and
 * one for the card body. The setters are abstract, and the implementing class stores the value and
 * schedules a rebind; the getters just return what was last stored. Static inflate and bind
 * methods load or attach the view_profile_toc_card layout, falling back to the default binding
 * component when none is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel;
import com.talderex.book.reader.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewProfileTocCardBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Holds the last header model passed to setHeaderViewModel; it stays null until one is set.
   */
  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;

  /**
   * Holds the last card model passed to setViewModel; its time, title and click handler feed the
   * card body.
   */
  @Bindable
  protected ColumnTocCardViewModel mViewModel;

  protected ViewProfileTocCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout loadingView, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.time = time;
    this.title = title;
  }

  /**
   * The implementing class stores the value in mHeaderViewModel and schedules a rebind; null is
   * accepted.
   */
  public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  public abstract void setViewModel(@Nullable ColumnTocCardViewModel viewModel);

  @Nullable
  public ColumnTocCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfileTocCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileTocCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the view_profile_toc_card layout id.
    return ViewDataBinding.<ViewProfileTocCardBinding>inflateInternal(inflater, R.layout.view_profile_toc_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileTocCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileTocCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileTocCardBinding>inflateInternal(inflater, R.layout.view_profile_toc_card, null, false, component);
  }

  public static ViewProfileTocCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileTocCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a view_profile_toc_card layout.
    return (ViewProfileTocCardBinding)bind(component, view, R.layout.view_profile_toc_card);
  }
}
