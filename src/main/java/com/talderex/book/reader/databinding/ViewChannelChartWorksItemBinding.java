/*
 * Declares the data-binding type for a chart works item: eight typed child views and one bindable
 * variable, mItem, whose setter a concrete subclass supplies. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * view_channel_chart_works_item layout. The overloads without a component argument fill in
 * DataBindingUtil's default component, and each result is cast to this type.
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
import com.talderex.book.reader.entity.ChannelWorksEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.view.WorksTagViewGroup;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewChannelChartWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final WorksRoundTagView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final WorksRoundTagView status;

  @NonNull
  public final WorksRoundTagView tag;

  @NonNull
  public final WorksTagViewGroup tagsGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final WorksRoundTagView wordsCount;

  /**
   * Holds the last entity passed to setItem; it is null until then, and getItem returns it as is.
   */
  @Bindable
  protected ChannelWorksEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * zero.
   */
  protected ViewChannelChartWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, WorksRoundTagView author, WorksCoverView cover,
      WorksRoundTagView status, WorksRoundTagView tag, WorksTagViewGroup tagsGroup,
      TextView title, WorksRoundTagView wordsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.status = status;
    this.tag = tag;
    this.tagsGroup = tagsGroup;
    this.title = title;
    this.wordsCount = wordsCount;
  }

  public abstract void setItem(@Nullable ChannelWorksEntity item);

  @Nullable
  public ChannelWorksEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ViewChannelChartWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; either way, a non-null root
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelChartWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelChartWorksItemBinding>inflateInternal(inflater, R.layout.view_channel_chart_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChannelChartWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelChartWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewChannelChartWorksItemBinding>inflateInternal(inflater, R.layout.view_channel_chart_works_item, null, false, component);
  }

  public static ViewChannelChartWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelChartWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // view coming from view_channel_chart_works_item.
    return (ViewChannelChartWorksItemBinding)bind(component, view, R.layout.view_channel_chart_works_item);
  }
}
