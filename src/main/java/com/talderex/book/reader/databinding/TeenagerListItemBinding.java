/*
 * Declares the data-binding contract for the teenager_list_item layout: three public view
 * references for author, cover and title, a bindable item variable, and static factories that
 * inflate or bind the layout through ViewDataBinding. Callers get an instance from inflate or
 * bind, then pass a TeenagerWork.Work to setItem, and the concrete subclass keeps the views in
 * step with that item. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Every path therefore ends in inflateInternal or
 * ViewDataBinding's bind.
 */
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
import com.talderex.book.reader.entity.TeenagerWork;
import com.talderex.book.reader.view.WorksCoverView;

public abstract class TeenagerListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final com.talderex.book.reader.widget.TextView title;

  /**
   * Holds the last Work given to setItem. getItem returns it and the subclass reads it when it
   * applies bindings; it stays null until set.
   */
  @Bindable
  protected TeenagerWork.Work mItem;

  protected TeenagerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, WorksCoverView cover, com.talderex.book.reader.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.title = title;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setItem(@Nullable TeenagerWork.Work item);

  @Nullable
  public TeenagerWork.Work getItem() {
    return mItem;
  }

  @NonNull
  public static TeenagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeenagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<TeenagerListItemBinding>inflateInternal(inflater, R.layout.teenager_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeenagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeenagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view unattached and without any parent layout params.
    return ViewDataBinding.<TeenagerListItemBinding>inflateInternal(inflater, R.layout.teenager_list_item, null, false, component);
  }

  public static TeenagerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeenagerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a teenager_list_item layout for the returned binding to be this
    // type.
    return (TeenagerListItemBinding)bind(component, view, R.layout.teenager_list_item);
  }
}
