/*
 * Declares the data-binding base for the view_notification_dou_read_message_item layout, exposing
 * eight views and a bindable message-item view model for a subclass to apply. Besides the unread
 * label, icon, divider and subtitle view, it holds two title views and two time views. One of each
 * pair carries a Centered name, so both variants exist in the layout at the same time. All inflate
 * and bind overloads pass this layout's id to ViewDataBinding, using DataBindingUtil's default
 * component when the caller passes none.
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
import com.talderex.book.reader.viewmodel.messagecenter.DoubanReadMessageItemViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewNotificationDouReadMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementUnReadCount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView messageNotificationIcon;

  @NonNull
  public final TextView notificationItemTitle;

  @NonNull
  public final TextView notificationItemTitleCentered;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCentered;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns this field
   * unchanged.
   */
  @Bindable
  protected DoubanReadMessageItemViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  protected ViewNotificationDouReadMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announcementUnReadCount, View divider,
      ImageView messageNotificationIcon, TextView notificationItemTitle,
      TextView notificationItemTitleCentered, TextView notificationTime, TextView time,
      TextView timeCentered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementUnReadCount = announcementUnReadCount;
    this.divider = divider;
    this.messageNotificationIcon = messageNotificationIcon;
    this.notificationItemTitle = notificationItemTitle;
    this.notificationItemTitleCentered = notificationItemTitleCentered;
    this.notificationTime = notificationTime;
    this.time = time;
    this.timeCentered = timeCentered;
  }

  public abstract void setViewModel(@Nullable DoubanReadMessageItemViewModel viewModel);

  @Nullable
  public DoubanReadMessageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNotificationDouReadMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationDouReadMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // One library call handles inflation, optional attachment to root, and binding, keyed on this
    // layout.
    return ViewDataBinding.<ViewNotificationDouReadMessageItemBinding>inflateInternal(inflater, R.layout.view_notification_dou_read_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNotificationDouReadMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationDouReadMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<ViewNotificationDouReadMessageItemBinding>inflateInternal(inflater, R.layout.view_notification_dou_read_message_item, null, false, component);
  }

  /**
   * The result is marked nullable, so callers must handle a null binding.
   */
  @Nullable
  public static ViewNotificationDouReadMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ViewNotificationDouReadMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ViewNotificationDouReadMessageItemBinding)bind(component, view, R.layout.view_notification_dou_read_message_item);
  }
}
