/*
 * Declares the binding for the view_reading_time_header_avatar layout: a public UserAvatarView
 * field plus a bindable UserInfo that a concrete subclass turns into view updates. Callers create
 * it through the inflate or bind overloads, which all resolve to the ViewDataBinding helpers with
 * this layout id. They then hand it a UserInfo through setUserInfo. getUserInfo only reads back
 * the stored field; pushing the data into the views is left to the subclass's setter.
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
import com.talderex.book.reader.entity.UserInfo;
import com.talderex.book.reader.view.UserAvatarView;

public abstract class ViewReadingTimeHeaderAvatarBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  @Bindable
  protected UserInfo mUserInfo;

  protected ViewReadingTimeHeaderAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserAvatarView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * Implementations store the value and schedule a rebind. Passing null is allowed and clears what
   * the bound views show.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static ViewReadingTimeHeaderAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument all fall back to
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeHeaderAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeHeaderAvatarBinding>inflateInternal(inflater, R.layout.view_reading_time_header_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeHeaderAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeHeaderAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewReadingTimeHeaderAvatarBinding>inflateInternal(inflater, R.layout.view_reading_time_header_avatar, null, false, component);
  }

  public static ViewReadingTimeHeaderAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeHeaderAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (ViewReadingTimeHeaderAvatarBinding)bind(component, view, R.layout.view_reading_time_header_avatar);
  }
}
