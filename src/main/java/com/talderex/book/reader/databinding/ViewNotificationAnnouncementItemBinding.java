/*
 * Declares the data-binding base for the view_notification_announcement_item layout: five public
 * view fields and a bindable AnnouncementItemViewModel that a subclass pushes into those views.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this
 * layout's id. When the caller passes no component, DataBindingUtil's default component is used.
 * setViewModel is left abstract, and getViewModel only reads the protected field the subclass
 * assigns.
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
import com.talderex.book.reader.viewmodel.messagecenter.AnnouncementItemViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewNotificationAnnouncementItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementUnReadCount;

  @NonNull
  public final ImageView messageNotificationIcon;

  @NonNull
  public final TextView notificationItemTitle;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView time;

  /**
   * Stays null until a subclass's setViewModel stores a model, so readers must handle null.
   */
  @Bindable
  protected AnnouncementItemViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and tells it how many observable fields a
   * subclass may register for change tracking.
   */
  protected ViewNotificationAnnouncementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announcementUnReadCount, ImageView messageNotificationIcon,
      TextView notificationItemTitle, TextView notificationTime, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementUnReadCount = announcementUnReadCount;
    this.messageNotificationIcon = messageNotificationIcon;
    this.notificationItemTitle = notificationItemTitle;
    this.notificationTime = notificationTime;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable AnnouncementItemViewModel viewModel);

  @Nullable
  public AnnouncementItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNotificationAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // One library call inflates the layout, attaches it to root when asked, and creates the
    // binding, keyed on this layout id.
    return ViewDataBinding.<ViewNotificationAnnouncementItemBinding>inflateInternal(inflater, R.layout.view_notification_announcement_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNotificationAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNotificationAnnouncementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the inflated view gets no layout params from any
    // container.
    return ViewDataBinding.<ViewNotificationAnnouncementItemBinding>inflateInternal(inflater, R.layout.view_notification_announcement_item, null, false, component);
  }

  public static ViewNotificationAnnouncementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotificationAnnouncementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the library knows which binding to build for the view, then casts
    // the result to this type.
    return (ViewNotificationAnnouncementItemBinding)bind(component, view, R.layout.view_notification_announcement_item);
  }
}
