/*
 * Declares the data-binding type for the view_profile_header_info layout. It holds twenty view
 * references passed to the constructor, plus a bindable ProfileHeaderInfoViewModel that subclasses
 * apply through setData. Every inflate and bind overload ends in ViewDataBinding, and the
 * overloads without a binding component pass DataBindingUtil's default component. Callers obtain
 * an instance from those factories, call setData with a view model or null, and read back the
 * mData field with getData.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.view.WorksSignedInfoView;
import com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel;
import com.talderex.book.reader.widget.TextView;

/**
 * Abstract because setData is left to a subclass. This class holds only the view references, the
 * data field and the factory methods.
 */
public abstract class ViewProfileHeaderInfoBinding extends ViewDataBinding {
  @Bindable
  protected ProfileHeaderInfoViewModel mData;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The view arguments are
   * stored unchanged, one per field, in the same order as the parameters.
   */
  protected ViewProfileHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, WorksRankInfoView chartRankInfo, ConstraintLayout clDoubanRating,
      LinearLayout columnInfoContainer, TextView columnStatus, WorksSignedInfoView copyrightInfo,
      WorksCoverView cover, TextView doubanRating, LinearLayout ebookInfoContainer,
      TextView ebookPublishInfo, TextView ebookUnit, FrameLayout infoContainer,
      ImageView ivDoubanRating, LinearLayout originInfoContainer, TextView originPublishTime,
      TextView originStatus, TextView rating, TextView subTitle, TextView title,
      TextView translator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.chartRankInfo = chartRankInfo;
    this.clDoubanRating = clDoubanRating;
    this.columnInfoContainer = columnInfoContainer;
    this.columnStatus = columnStatus;
    this.copyrightInfo = copyrightInfo;
    this.cover = cover;
    this.doubanRating = doubanRating;
    this.ebookInfoContainer = ebookInfoContainer;
    this.ebookPublishInfo = ebookPublishInfo;
    this.ebookUnit = ebookUnit;
    this.infoContainer = infoContainer;
    this.ivDoubanRating = ivDoubanRating;
    this.originInfoContainer = originInfoContainer;
    this.originPublishTime = originPublishTime;
    this.originStatus = originStatus;
    this.rating = rating;
    this.subTitle = subTitle;
    this.title = title;
    this.translator = translator;
  }

  /**
   * Left abstract, so the subclass decides how the view model is stored and pushed to the views.
   * The parameter is nullable, so a caller can clear the data.
   */
  public abstract void setData(@Nullable ProfileHeaderInfoViewModel data);

  @Nullable
  public ProfileHeaderInfoViewModel getData() {
    return mData;
  }

  public static ViewProfileHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. attachToRoot set to true adds the
    // inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_profile_header_info under the given root and component, and
    // returns it typed as this binding.
    return ViewDataBinding.<ViewProfileHeaderInfoBinding>inflateInternal(inflater, R.layout.view_profile_header_info, root, attachToRoot, bindingComponent);
  }

  public static ViewProfileHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ViewProfileHeaderInfoBinding>inflateInternal(inflater, R.layout.view_profile_header_info, null, false, bindingComponent);
  }

  public static ViewProfileHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileHeaderInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID tells ViewDataBinding which binding to build for the view, and its result is
    // cast to this type.
    return (ViewProfileHeaderInfoBinding)bind(bindingComponent, view, R.layout.view_profile_header_info);
  }

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksRankInfoView chartRankInfo;

  @NonNull
  public final ConstraintLayout clDoubanRating;

  @NonNull
  public final LinearLayout columnInfoContainer;

  @NonNull
  public final TextView columnStatus;

  @NonNull
  public final WorksSignedInfoView copyrightInfo;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView doubanRating;

  @NonNull
  public final LinearLayout ebookInfoContainer;

  @NonNull
  public final TextView ebookPublishInfo;

  @NonNull
  public final TextView ebookUnit;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ImageView ivDoubanRating;

  @NonNull
  public final LinearLayout originInfoContainer;

  @NonNull
  public final TextView originPublishTime;

  @NonNull
  public final TextView originStatus;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translator;
}
