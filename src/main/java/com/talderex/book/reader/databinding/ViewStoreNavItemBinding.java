package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.NavsStoreWidgetEntity;

/**
 * Base binding for R.layout.view_store_nav_item; item feeds an icon, a name and tvNavLabel.
 */
public abstract class ViewStoreNavItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNavLabel;

  /**
   * Set it through setItem so the binding is marked dirty; writing the field directly does not
   * rebind.
   */
  @Bindable
  protected NavsStoreWidgetEntity.NavigationGridItem mItem;

  /**
   * Only tvNavLabel is public; the icon and name views stay private in the implementation.
   */
  protected ViewStoreNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNavLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNavLabel = tvNavLabel;
  }

  /**
   * Implemented by ViewStoreNavItemBindingImpl; null clears the icon, name and label.
   */
  public abstract void setItem(@Nullable NavsStoreWidgetEntity.NavigationGridItem item);

  @Nullable
  public NavsStoreWidgetEntity.NavigationGridItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewStoreNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * components of Data Binding library to avoid crashing the apps that hasn't upgraded their
   * Gradle Plugin to the version that supports Data Binding.
   *
   * This method is deprecated and you should upgrade your Gradle Plugin to match the version of
   * the library.
   */
  @Deprecated
  @NonNull
  public static ViewStoreNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to view_store_nav_item and its binding type.
    return ViewDataBinding.<ViewStoreNavItemBinding>inflateInternal(inflater, R.layout.view_store_nav_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * components of Data Binding library to avoid crashing the apps that hasn't upgraded their
   * Gradle Plugin to the version that supports Data Binding.
   *
   * This method is deprecated and you should upgrade your Gradle Plugin to match the version of
   * the library.
   */
  @Deprecated
  @NonNull
  public static ViewStoreNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller attaches the returned root.
    return ViewDataBinding.<ViewStoreNavItemBinding>inflateInternal(inflater, R.layout.view_store_nav_item, null, false, component);
  }

  public static ViewStoreNavItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * components of Data Binding library to avoid crashing the apps that hasn't upgraded their
   * Gradle Plugin to the version that supports Data Binding.
   *
   * This method is deprecated and you should upgrade your Gradle Plugin to match the version of
   * the library.
   */
  @Deprecated
  public static ViewStoreNavItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_store_nav_item, or the cast fails.
    return (ViewStoreNavItemBinding)bind(component, view, R.layout.view_store_nav_item);
  }
}
