/*
 * Declares the bindable surface of the fandom toolbar item layout. Cover, subtitle and title views
 * are passed in by a subclass constructor, and the bound FanfictionFandomViewModel is held in
 * mEntity. Static inflate and bind factories all target view_fanfiction_famdoms_toolbar_item, and
 * setEntity is left to a subclass.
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
import com.talderex.book.reader.viewmodel.FanfictionFandomViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewFanfictionFamdomsToolbarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Set through the subclass's setEntity, and getEntity returns null before that.
   */
  @Bindable
  protected FanfictionFandomViewModel mEntity;

  /**
   * _localFieldCount goes straight to the base class as the number of observable slots the
   * subclass will register.
   */
  protected ViewFanfictionFamdomsToolbarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setEntity(@Nullable FanfictionFandomViewModel entity);

  @Nullable
  public FanfictionFandomViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewFanfictionFamdomsToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default one, and the overloads
    // that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanfictionFamdomsToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanfictionFamdomsToolbarItemBinding>inflateInternal(inflater, R.layout.view_fanfiction_famdoms_toolbar_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanfictionFamdomsToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanfictionFamdomsToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no parent layout params and stays detached.
    return ViewDataBinding.<ViewFanfictionFamdomsToolbarItemBinding>inflateInternal(inflater, R.layout.view_fanfiction_famdoms_toolbar_item, null, false, component);
  }

  public static ViewFanfictionFamdomsToolbarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanfictionFamdomsToolbarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose id is passed to
    // pick the binding.
    return (ViewFanfictionFamdomsToolbarItemBinding)bind(component, view, R.layout.view_fanfiction_famdoms_toolbar_item);
  }
}
