/*
 * Holds the user home bottom info views for data binding: avatar, cancel image, description,
 * follow button and user name, plus a UserHomeBottomInfoView.ViewModel. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its deprecated counterpart, which hands the layout id to ViewDataBinding. The class is
 * abstract, so setViewModel comes from a concrete subclass.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.FollowButton;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.view.UserHomeBottomInfoView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewUserHomeBottomInfoBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FollowButton followBtn;

  @NonNull
  public final TextView userName;

  @Bindable
  protected UserHomeBottomInfoView.ViewModel mViewModel;

  protected ViewUserHomeBottomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatar, ImageView cancel, TextView desc, FollowButton followBtn,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancel = cancel;
    this.desc = desc;
    this.followBtn = followBtn;
    this.userName = userName;
  }

  /**
   * Abstract: the concrete binding decides how a new view model updates the views; a null argument
   * is allowed.
   */
  public abstract void setViewModel(@Nullable UserHomeBottomInfoView.ViewModel viewModel);

  @Nullable
  public UserHomeBottomInfoView.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUserHomeBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserHomeBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_user_home_bottom_info under root, attaching only when
    // attachToRoot is true, and binds the result with the given component.
    return ViewDataBinding.<ViewUserHomeBottomInfoBinding>inflateInternal(inflater, R.layout.view_user_home_bottom_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserHomeBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserHomeBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<ViewUserHomeBottomInfoBinding>inflateInternal(inflater, R.layout.view_user_home_bottom_info, null, false, component);
  }

  @NonNull
  public static ViewUserHomeBottomInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserHomeBottomInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this type.
    return (ViewUserHomeBottomInfoBinding)bind(component, view, R.layout.view_user_home_bottom_info);
  }
}
