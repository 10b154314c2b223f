/*
 * Declares the arrow and title views of a module title and the bindable header view model that
 * drives them, along with static inflate and bind entry points for layout
 * view_profile_module_title. A subclass supplies the setter, which stores into the protected model
 * field. The getter reads back that field. The inflate overloads without a component forward to
 * the deprecated ones using the default component.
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

/**
 * Data-binding base for a profile module title: the title text, an arrow the model can hide, and a
 * click on the whole row.
 */
public abstract class ViewProfileModuleTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrow;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stays null until a subclass setter stores a model. Subclasses read it when they rebind.
   */
  @Bindable
  protected com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel mHeaderViewModel;

  /**
   * The subclass passes the views it mapped and its observable count.
   */
  protected ViewProfileModuleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrow, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.title = title;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed and clears the bound
   * values on the next pass.
   */
  public abstract void setHeaderViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel getHeaderViewModel() {
    // Returns the last model stored by the setter, or null if none was set.
    return mHeaderViewModel;
  }

  @NonNull
  public static ViewProfileModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged to the data-binding library.
    return ViewDataBinding.<ViewProfileModuleTitleBinding>inflateInternal(inflater, R.layout.view_profile_module_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the view.
    return ViewDataBinding.<ViewProfileModuleTitleBinding>inflateInternal(inflater, R.layout.view_profile_module_title, null, false, component);
  }

  public static ViewProfileModuleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileModuleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProfileModuleTitleBinding)bind(component, view, R.layout.view_profile_module_title);
  }
}
