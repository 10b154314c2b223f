/*
 * Declares the data-binding class for the frag_membership_benefit layout, exposing its ScrollView.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.frag_membership_benefit. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, so instances come
 * from those calls rather than from its constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class FragMembershipBenefitBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView contentScrollBase;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores the given
   * ScrollView.
   */
  protected FragMembershipBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView contentScrollBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScrollBase = contentScrollBase;
  }

  @NonNull
  public static FragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the result cast to this type. root and attachToRoot keep the usual LayoutInflater
    // meaning, so true with a non-null root adds the inflated view to it.
    return ViewDataBinding.<FragMembershipBenefitBinding>inflateInternal(inflater, R.layout.frag_membership_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static FragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragMembershipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the root gets no parent layout parameters.
    return ViewDataBinding.<FragMembershipBenefitBinding>inflateInternal(inflater, R.layout.frag_membership_benefit, null, false, component);
  }

  public static FragMembershipBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragMembershipBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frag_membership_benefit; the layout ID is passed
    // so that the matching binding type is chosen.
    return (FragMembershipBenefitBinding)bind(component, view, R.layout.frag_membership_benefit);
  }
}
