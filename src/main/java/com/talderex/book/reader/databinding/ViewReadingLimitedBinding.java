/*
 * Holds typed references to the three views of the reading-limit layout, an image and two of the
 * app's own text views, and supplies static factories that either inflate that layout or attach to
 * a view that is already inflated. The overloads that take no component fetch DataBindingUtil's
 * default component and forward to their deprecated counterparts, which pass view_reading_limited
 * to the data binding library to build the concrete binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewReadingLimitedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView limitProgress;

  @NonNull
  public final TextView readingLimitMore;

  /**
   * The subclass supplies the looked-up views here, and each field is assigned exactly once;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ViewReadingLimitedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView limitProgress, TextView readingLimitMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.limitProgress = limitProgress;
    this.readingLimitMore = readingLimitMore;
  }

  @NonNull
  public static ViewReadingLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReadingLimitedBinding>inflateInternal(inflater, R.layout.view_reading_limited, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and nothing is attached, so the inflated view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ViewReadingLimitedBinding>inflateInternal(inflater, R.layout.view_reading_limited, null, false, component);
  }

  public static ViewReadingLimitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingLimitedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view to this layout's binding, and the cast depends on that mapping.
    return (ViewReadingLimitedBinding)bind(component, view, R.layout.view_reading_limited);
  }
}
