/*
 * Wraps the view tree inflated from the app_widgets_recent_reading_small_no_data layout, giving
 * callers typed references to its app icon, name text and cover image in place of repeated
 * lookups. Either inflate method builds the tree and hands it to bind, or bind can be called
 * directly on an existing tree. bind finds each required child by ID and either builds the binding
 * or throws an exception naming the first ID it could not find. The root RelativeLayout is exposed
 * twice, through getRoot and as appWidgetRecentReading.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class AppWidgetsRecentReadingSmallNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RelativeLayout appWidgetRecentReading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView worksCover;

  private AppWidgetsRecentReadingSmallNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull RelativeLayout appWidgetRecentReading,
      @NonNull TextView name, @NonNull ImageView worksCover) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appWidgetRecentReading = appWidgetRecentReading;
    this.name = name;
    this.worksCover = worksCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetsRecentReadingSmallNoDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetsRecentReadingSmallNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root takes its layout params from parent when one
    // is given, and adding it is left to the explicit addView below. Because of that, passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_widgets_recent_reading_small_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetsRecentReadingSmallNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first ID that was not found, which the code after the block
    // reports.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for. A root that is not a
      // RelativeLayout throws ClassCastException here, even before the remaining children are
      // checked.
      RelativeLayout appWidgetRecentReading = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.works_cover;
      ImageView worksCover = ViewBindings.findChildViewById(rootView, id);
      if (worksCover == null) {
        break missingId;
      }

      return new AppWidgetsRecentReadingSmallNoDataBinding((RelativeLayout) rootView, appIcon,
          appWidgetRecentReading, name, worksCover);
    }
    // Gives the full resource name, e.g. "com.talderex.book.reader:id/works_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
