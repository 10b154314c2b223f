/*
 * Declares the data-binding contract for the reading-time header stat: a title TextView plus one
 * bindable ReadingTimeStatData value. The setter is abstract and left to a subclass that turns the
 * value into text, while the getter just returns the stored field. Each static inflate or bind
 * entry point ends in ViewDataBinding's inflateInternal or bind with this layout. The shorter
 * overloads supply DataBindingUtil's default component.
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
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeHeaderStatViewBinder;

public abstract class ViewReadingTimeHeaderStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView readingTimeTitle;

  /**
   * Written by the subclass's setReadingStat and read back by getReadingStat and by the subclass
   * when it rebinds; null is allowed.
   */
  @Bindable
  protected ReadingTimeHeaderStatViewBinder.ReadingTimeStatData mReadingStat;

  /**
   * The base constructor receives the number of observed local fields the subclass tracks, and the
   * title view is stored here so both classes share it.
   */
  protected ViewReadingTimeHeaderStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView readingTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readingTimeTitle = readingTimeTitle;
  }

  public abstract void setReadingStat(
      @Nullable ReadingTimeHeaderStatViewBinder.ReadingTimeStatData readingStat);

  @Nullable
  public ReadingTimeHeaderStatViewBinder.ReadingTimeStatData getReadingStat() {
    return mReadingStat;
  }

  @NonNull
  public static ViewReadingTimeHeaderStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeHeaderStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeHeaderStatBinding>inflateInternal(inflater, R.layout.view_reading_time_header_stat, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeHeaderStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeHeaderStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeHeaderStatBinding>inflateInternal(inflater, R.layout.view_reading_time_header_stat, null, false, component);
  }

  public static ViewReadingTimeHeaderStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeHeaderStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_reading_time_header_stat; the layout ID
    // tells the base bind which binding class to build.
    return (ViewReadingTimeHeaderStatBinding) bind(component, view, R.layout.view_reading_time_header_stat);
  }
}
