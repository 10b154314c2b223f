/*
 * Declares the abstract data-binding base for the view_follow_button layout. It holds the follow
 * button view and the bindable view model, while subclasses supply setViewModel and the binding
 * logic. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and
 * both bind overloads end in the library bind with that same id. The non-deprecated overloads
 * supply DataBindingUtil's default component.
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
import com.talderex.book.reader.view.FollowButton;

public abstract class ViewFollowButtonBinding extends ViewDataBinding {
  @NonNull
  public final FollowButton btnFollow;

  /**
   * Written by subclasses in setViewModel and read back by getViewModel; it starts null.
   */
  @Bindable
  protected FollowButton.ViewModel mViewModel;

  protected ViewFollowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FollowButton btnFollow) {
    // _localFieldCount tells the base class how many observable fields the subclass may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
  }

  public abstract void setViewModel(@Nullable FollowButton.ViewModel viewModel);

  @Nullable
  public FollowButton.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFollowButtonBinding>inflateInternal(inflater, R.layout.view_follow_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    // No parent is given and nothing is attached here, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<ViewFollowButtonBinding>inflateInternal(inflater, R.layout.view_follow_button, null, false, component);
  }

  public static ViewFollowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFollowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout's binding to build for this view; the result is
    // then cast to this type.
    return (ViewFollowButtonBinding)bind(component, view, R.layout.view_follow_button);
  }
}
