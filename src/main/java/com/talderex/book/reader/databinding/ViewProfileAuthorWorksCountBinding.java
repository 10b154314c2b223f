/*
 * Declares the author works-count binding: the name TextView from the layout plus two bindable
 * values, a count string and a click listener. Callers set these through setCount and setOnClick.
 * The subclass implements those setters so that each change marks the binding dirty and is drawn
 * on the next rebind; the getters just return the stored fields. Every inflate and bind overload
 * resolves to R.layout.view_profile_author_works_count, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileAuthorWorksCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Holds the last value passed to setCount and is null until then; the views pick it up during
   * the subclass's executeBindings.
   */
  @Bindable
  protected String mCount;

  /**
   * Holds the last listener passed to setOnClick and is null until set; a null listener is passed
   * on to the root view as it is.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ViewProfileAuthorWorksCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  /**
   * Implementations store the value and request a rebind, so getCount returns the new value at
   * once, even before the views update.
   */
  public abstract void setCount(@Nullable String Count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ViewProfileAuthorWorksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAuthorWorksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileAuthorWorksCountBinding>inflateInternal(inflater, R.layout.view_profile_author_works_count, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileAuthorWorksCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAuthorWorksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileAuthorWorksCountBinding>inflateInternal(inflater, R.layout.view_profile_author_works_count, null, false, component);
  }

  @NonNull
  public static ViewProfileAuthorWorksCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileAuthorWorksCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewProfileAuthorWorksCountBinding)bind(component, view, R.layout.view_profile_author_works_count);
  }
}
