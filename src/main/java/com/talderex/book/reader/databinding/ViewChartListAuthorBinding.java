/*
 * Declares the view fields and the chartAuthor variable of the chart author row, and leaves the
 * setter to a concrete subclass that copies the author into these views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the author-row layout. The bind overloads cast the
 * binding that ViewDataBinding.bind returns for an existing view. The overloads without a
 * component argument supply DataBindingUtil's default component.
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
import com.talderex.book.reader.entity.store.chart.ChartBiggieAuthor;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewChartListAuthorBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView authorAvatar;

  @NonNull
  public final TextView authorIntro;

  @NonNull
  public final android.widget.TextView authorLabel;

  @NonNull
  public final android.widget.TextView authorName;

  @NonNull
  public final android.widget.TextView authorRecommend;

  /**
   * Last value given to setChartAuthor; getChartAuthor returns it unchanged and returns null
   * before any value is set.
   */
  @Bindable
  protected ChartBiggieAuthor mChartAuthor;

  protected ViewChartListAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView authorAvatar, TextView authorIntro, android.widget.TextView authorLabel,
      android.widget.TextView authorName, android.widget.TextView authorRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.authorIntro = authorIntro;
    this.authorLabel = authorLabel;
    this.authorName = authorName;
    this.authorRecommend = authorRecommend;
  }

  /**
   * Implementations store the author, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setChartAuthor(@Nullable ChartBiggieAuthor chartAuthor);

  @Nullable
  public ChartBiggieAuthor getChartAuthor() {
    return mChartAuthor;
  }

  @NonNull
  public static ViewChartListAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers without a custom binding component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartListAuthorBinding>inflateInternal(inflater, R.layout.view_chart_list_author, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartListAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartListAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartListAuthorBinding>inflateInternal(inflater, R.layout.view_chart_list_author, null, false, component);
  }

  @NonNull
  public static ViewChartListAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartListAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the author-row layout; the layout id tells the base
    // class which binding to build.
    return (ViewChartListAuthorBinding)bind(component, view, R.layout.view_chart_list_author);
  }
}
