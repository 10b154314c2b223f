/*
 * Declares the data-bound surface of the item_frag_membership_benefit layout: an image drawable
 * and two strings held in bindable fields. Their setters are abstract and left to the implementing
 * subclass, which pushes the values into views, while the getters only return the last value those
 * setters stored. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout id. They use DataBindingUtil's default component unless a component is
 * passed.
 */
package com.talderex.book.reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ItemFragMembershipBenefitBinding extends ViewDataBinding {
  @Bindable
  protected Drawable mImgDrawable;

  @Bindable
  protected String mStrTitle;

  @Bindable
  protected String mStrContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation in
   * this package passes 0.
   */
  protected ItemFragMembershipBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImgDrawable(@Nullable Drawable imgDrawable);

  @Nullable
  public Drawable getImgDrawable() {
    return mImgDrawable;
  }

  public abstract void setStrTitle(@Nullable String strTitle);

  @Nullable
  public String getStrTitle() {
    return mStrTitle;
  }

  public abstract void setStrContent(@Nullable String strContent);

  @Nullable
  public String getStrContent() {
    return mStrContent;
  }

  @NonNull
  public static ItemFragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component. attachToRoot true adds the new view
    // to root, while false only lets root supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFragMembershipBenefitBinding>inflateInternal(inflater, R.layout.item_frag_membership_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no container layout params are applied.
    return ViewDataBinding.<ItemFragMembershipBenefitBinding>inflateInternal(inflater, R.layout.item_frag_membership_benefit, null, false, component);
  }

  public static ItemFragMembershipBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragMembershipBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind called here is ViewDataBinding's, which returns a binding for the view's
    // layout. The cast assumes the view was inflated from item_frag_membership_benefit.
    return (ItemFragMembershipBenefitBinding)bind(component, view, R.layout.item_frag_membership_benefit);
  }
}
