/*
 * Declares typed fields for the views of the view_user_home_info layout plus a bindable
 * UserHomePageHeaderInfoViewModel, leaving setViewModel to a subclass. A subclass passes every
 * view into the protected constructor. The static inflate and bind methods create instances
 * through ViewDataBinding, which picks the concrete class for the layout id. The non-deprecated
 * overloads fill in DataBindingUtil's default binding component and delegate to the deprecated
 * variants.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.FollowButton;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.userhomepage.UserHomePageHeaderInfoViewModel;
import com.talderex.book.reader.widget.ButtonWhite90;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;

public abstract class ViewUserHomeInfoBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final VipTag badge;

  @NonNull
  public final ButtonWhite90 btnEdit;

  @NonNull
  public final FollowButton btnFollow;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView following;

  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final TextView goAgentPage;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView libraryPrivacyHint;

  @NonNull
  public final TextView likedCount;

  @NonNull
  public final TextView readWorksCount;

  @NonNull
  public final TextView shelfGoMore;

  @NonNull
  public final RecyclerView shelfList;

  @NonNull
  public final TextView shelfTitle;

  @NonNull
  public final RoundedConstraintLayout statisticsContainer;

  @NonNull
  public final TextView totalReadingTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View viewOccupy;

  @Bindable
  protected UserHomePageHeaderInfoViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged as the number of observable fields the
   * subclass tracks; each view argument is stored exactly as given.
   */
  protected ViewUserHomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatar, VipTag badge, ButtonWhite90 btnEdit, FollowButton btnFollow,
      TextView follower, TextView following, LinearLayout gender, TextView goAgentPage,
      TextView ipAddress, TextView libraryPrivacyHint, TextView likedCount, TextView readWorksCount,
      TextView shelfGoMore, RecyclerView shelfList, TextView shelfTitle,
      RoundedConstraintLayout statisticsContainer, TextView totalReadingTime, TextView userName,
      View viewOccupy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.follower = follower;
    this.following = following;
    this.gender = gender;
    this.goAgentPage = goAgentPage;
    this.ipAddress = ipAddress;
    this.libraryPrivacyHint = libraryPrivacyHint;
    this.likedCount = likedCount;
    this.readWorksCount = readWorksCount;
    this.shelfGoMore = shelfGoMore;
    this.shelfList = shelfList;
    this.shelfTitle = shelfTitle;
    this.statisticsContainer = statisticsContainer;
    this.totalReadingTime = totalReadingTime;
    this.userName = userName;
    this.viewOccupy = viewOccupy;
  }

  /**
   * Concrete subclasses supply the storing and rebind logic for the model.
   */
  public abstract void setViewModel(@Nullable UserHomePageHeaderInfoViewModel viewModel);

  @Nullable
  public UserHomePageHeaderInfoViewModel getViewModel() {
    // Returns the currently stored model or null; it does not trigger a rebind.
    return mViewModel;
  }

  @NonNull
  public static ViewUserHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil.getDefaultComponent(), so binding
    // adapters come from the app-wide component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_user_home_info into root, attaching only when
    // attachToRoot is true, and returns the binding for that layout cast to this type.
    return ViewDataBinding.<ViewUserHomeInfoBinding>inflateInternal(inflater, R.layout.view_user_home_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the parentless single-argument overload.
    return ViewDataBinding.<ViewUserHomeInfoBinding>inflateInternal(inflater, R.layout.view_user_home_info, null, false, component);
  }

  @NonNull
  public static ViewUserHomeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserHomeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells ViewDataBinding which binding class to
    // build, and the result is cast to this type.
    return (ViewUserHomeInfoBinding) ViewDataBinding.bind(component, view, R.layout.view_user_home_info);
  }
}
