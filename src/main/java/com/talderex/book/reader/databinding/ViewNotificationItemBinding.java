/*
 * Declares the typed handle for the view_notification_item layout: public final fields for its
 * views, a NotificationItemViewModel slot, and static factories that inflate or bind the layout
 * through ViewDataBinding. A concrete subclass fills the view fields through the constructor and
 * must implement setViewModel, which is where mViewModel gets written.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel;

public abstract class ViewNotificationItemBinding extends ViewDataBinding {
  @NonNull public final TextView announcementUnReadCount;
  @NonNull public final AppCompatImageView arrowRight;
  @NonNull public final ImageView messageNotificationIcon;
  @NonNull public final com.talderex.book.reader.widget.TextView notificationItemTitle;
  @NonNull public final AppCompatImageView notificationMore;
  @NonNull public final com.talderex.book.reader.widget.TextView notificationTime;
  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected NotificationItemViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its table of observable
   * listeners, one for each local field id the subclass registers.
   */
  protected ViewNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView announcementUnReadCount, AppCompatImageView arrowRight,
      ImageView messageNotificationIcon, com.talderex.book.reader.widget.TextView notificationItemTitle,
      AppCompatImageView notificationMore, com.talderex.book.reader.widget.TextView notificationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementUnReadCount = announcementUnReadCount;
    this.arrowRight = arrowRight;
    this.messageNotificationIcon = messageNotificationIcon;
    this.notificationItemTitle = notificationItemTitle;
    this.notificationMore = notificationMore;
    this.notificationTime = notificationTime;
  }

  public abstract void setViewModel(@Nullable NotificationItemViewModel viewModel);

  @Nullable
  public NotificationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_notification_item into root and returns the binding
    // created for that layout, cast to this type.
    return ViewDataBinding.<ViewNotificationItemBinding>inflateInternal(inflater, R.layout.view_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ViewNotificationItemBinding>inflateInternal(inflater, R.layout.view_notification_item, null, false, component);
  }

  public static ViewNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of view_notification_item by passing the layout id to
    // ViewDataBinding.bind, then casts the result to this abstract type.
    return (ViewNotificationItemBinding)bind(component, view, R.layout.view_notification_item);
  }
}
