/*
 * Declares the data-binding holder for the view_profile_tag_item layout, exposing an icon
 * ImageView and a bindable tag entity. The static inflate and bind overloads all reach the
 * ViewDataBinding inflateInternal or bind call for this layout. Where no component is given, they
 * supply DataBindingUtil's default component. The entity is stored only through the abstract
 * setEntity and read back by getEntity.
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
import com.talderex.book.reader.viewbinder.profile.TagEntity;

public abstract class ViewProfileTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Returned by getEntity; it stays null until setEntity stores an entity.
   */
  @Bindable
  protected TagEntity mEntity;

  protected ViewProfileTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setEntity(@Nullable TagEntity entity);

  @Nullable
  public TagEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewProfileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileTagItemBinding>inflateInternal(inflater, R.layout.view_profile_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving attachment of the root to the
    // caller.
    return ViewDataBinding.<ViewProfileTagItemBinding>inflateInternal(inflater, R.layout.view_profile_tag_item, null, false, component);
  }

  public static ViewProfileTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for this layout ID, and the result is cast
    // to this type, so a view from another layout does not produce this binding.
    return (ViewProfileTagItemBinding)bind(component, view, R.layout.view_profile_tag_item);
  }
}
