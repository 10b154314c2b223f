/*
 * Declares the binding for the view_reading_time_info layout: public fields for an arrow image and
 * two text views, plus a bindable ReadingInfoViewModel that a concrete subclass turns into text.
 * Callers get it from an inflate or bind overload, each ending in the ViewDataBinding helpers with
 * this layout id. They then pass the section model to setViewModel. getViewModel only reads back
 * the stored field.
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
import com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewReadingTimeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTotal;

  @Bindable
  protected ReadingTimeInfoViewModel.ReadingInfoViewModel mViewModel;

  protected ViewReadingTimeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvInfo, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvInfo = tvInfo;
    this.tvTotal = tvTotal;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. A null model clears both
   * texts.
   */
  public abstract void setViewModel(@Nullable ReadingTimeInfoViewModel.ReadingInfoViewModel viewModel);

  @Nullable
  public ReadingTimeInfoViewModel.ReadingInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReadingTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, as does every overload here that takes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeInfoBinding>inflateInternal(inflater, R.layout.view_reading_time_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to a container.
    return ViewDataBinding.<ViewReadingTimeInfoBinding>inflateInternal(inflater, R.layout.view_reading_time_info, null, false, component);
  }

  public static ViewReadingTimeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding located for a view of this layout to this type.
    return (ViewReadingTimeInfoBinding)bind(component, view, R.layout.view_reading_time_info);
  }
}
