/*
 * Holds typed references to the new-user task widget layout, which has a LinearLayout root with a
 * banner, a limited-time view and a task container. Both inflate overloads end in bind. bind finds
 * each child by id and builds the holder, or throws if a child is absent, so a caller gets either
 * every view or an exception.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NewbieTaskBannerView;
import com.talderex.book.reader.view.NewbieTaskLimitTimeView;

public final class ViewNewUserTaskWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewbieTaskBannerView banner;

  @NonNull
  public final NewbieTaskLimitTimeView limitTime;

  @NonNull
  public final LinearLayout taskContainer;

  private ViewNewUserTaskWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull NewbieTaskBannerView banner, @NonNull NewbieTaskLimitTimeView limitTime,
      @NonNull LinearLayout taskContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.limitTime = limitTime;
    this.taskContainer = taskContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserTaskWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewUserTaskWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout params while the view is added separately below.
    View root = inflater.inflate(R.layout.view_new_user_task_widget, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewNewUserTaskWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.banner;
      NewbieTaskBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.limit_time;
      NewbieTaskLimitTimeView limitTime = ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.task_container;
      LinearLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all three children are found.
      return new ViewNewUserTaskWidgetBinding((LinearLayout) rootView, banner, limitTime,
          taskContainer);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
