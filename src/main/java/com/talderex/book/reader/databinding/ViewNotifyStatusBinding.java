package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding for {@link R.layout#view_notify_status}.
 */

public final class ViewNotifyStatusBinding implements ViewBinding {

  private final View rootView;

  public final ProgressBar progressBar;

  public final AppCompatImageView reminderIcon;

  public final TextView reminderText;

  private ViewNotifyStatusBinding(View rootView, ProgressBar progressBar,
      AppCompatImageView reminderIcon, TextView reminderText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reminderIcon = reminderIcon;
    this.reminderText = reminderText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent ViewGroup to bind to
   * @return A new instance of ViewNotifyStatusBinding for the inflated view hierarchy
   */

  public static ViewNotifyStatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout is inflated straight into the parent, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, inflate attaches the views to it; the binding then looks up its
    // children under that parent.
    inflater.inflate(R.layout.view_notify_status, parent);
    return bind(parent);
  }

  /**
   * Create a new view hierarchy from the specified target view.
   * @param targetView View that provides the root of the binding's view hierarchy
   * @return A new instance of ViewNotifyStatusBinding for the specified target
   */

  public static ViewNotifyStatusBinding bind(View targetView) {

    // Set all fields of the binding
    int viewId;

    ProgressBar progressBar;
    AppCompatImageView reminderIcon;
    TextView reminderText;

    // A missing view jumps out of this block with viewId still set to that view, so the error can
    // name it.
    missingId: {
      // 1:progressBar
      viewId = R.id.progress_bar;
      progressBar = ViewBindings.findChildViewById(targetView, viewId);
      if (progressBar == null) {
        break missingId;
      }
      // 2:reminderIcon
      viewId = R.id.reminder_icon;
      reminderIcon = ViewBindings.findChildViewById(targetView, viewId);
      if (reminderIcon == null) {
        break missingId;
      }
      // 3:reminderText
      viewId = R.id.reminder_text;
      reminderText = ViewBindings.findChildViewById(targetView, viewId);
      if (reminderText == null) {
        break missingId;
      }
      // The binding root is targetView itself, which for inflate is the parent passed in.
      return new ViewNotifyStatusBinding(targetView
          , progressBar
          , reminderIcon
          , reminderText
          );
    }

    // Every child view is required; getResourceName turns the failing id into a readable name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(targetView.getResources().getResourceName(viewId)));
  }
}
