/*
 * Declares the binding for the view_reading_time_header_time_list layout: a public title TextView
 * and a bindable ReadingTimeInfoViewModel that a concrete subclass spreads over the layout's info
 * views. Callers get an instance from one of the inflate or bind overloads, all of which reach the
 * ViewDataBinding helpers with this layout id. They then supply the model through setReadingTime.
 * getReadingTime only returns the stored field; rebinding is the setter's job in the subclass.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewReadingTimeHeaderTimeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReadingTimeInfoViewModel mReadingTime;

  protected ViewReadingTimeHeaderTimeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations keep the model, mark it dirty and request a rebind. A null model makes every
   * info view bind to null.
   */
  public abstract void setReadingTime(@Nullable ReadingTimeInfoViewModel readingTime);

  @Nullable
  public ReadingTimeInfoViewModel getReadingTime() {
    return mReadingTime;
  }

  @NonNull
  public static ViewReadingTimeHeaderTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, like every overload here that takes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeHeaderTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeHeaderTimeListBinding>inflateInternal(inflater, R.layout.view_reading_time_header_time_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeHeaderTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeHeaderTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and detached from any container.
    return ViewDataBinding.<ViewReadingTimeHeaderTimeListBinding>inflateInternal(inflater, R.layout.view_reading_time_header_time_list, null, false, component);
  }

  public static ViewReadingTimeHeaderTimeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeHeaderTimeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view that was inflated from this layout.
    return (ViewReadingTimeHeaderTimeListBinding)bind(component, view, R.layout.view_reading_time_header_time_list);
  }
}
