/*
 * Gives typed access to the tab item's guideline, notification views, icon and text. inflate does
 * not return a separately created root. It inflates the layout straight into the given parent and
 * then binds the parent itself, so getRoot returns the container the caller passed in. bind checks
 * the six children in a fixed order and throws for the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CountLabelView;

public final class ViewTabItemBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final View notification;

  @NonNull
  public final CountLabelView notificationCount;

  @NonNull
  public final Space notificationLocation;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  private ViewTabItemBinding(@NonNull View rootView, @NonNull Guideline centerGuideline,
      @NonNull View notification, @NonNull CountLabelView notificationCount,
      @NonNull Space notificationLocation, @NonNull ImageView tabIcon, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.notification = notification;
    this.notificationCount = notificationCount;
    this.notificationLocation = notificationLocation;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time. This check fails early with the
    // parameter name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the parent already
    // contains them when bind searches it.
    inflater.inflate(R.layout.view_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is set before each one, so a break leaves id at the
    // first missing child. With no notification_count, for example, the message names that id even
    // if later children are missing too.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.notification;
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_count;
      CountLabelView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.notification_location;
      Space notificationLocation = ViewBindings.findChildViewById(rootView, id);
      if (notificationLocation == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // rootView goes in uncast because this holder types its root as a plain View, so any
      // container is accepted.
      return new ViewTabItemBinding(rootView, centerGuideline, notification, notificationCount,
          notificationLocation, tabIcon, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
