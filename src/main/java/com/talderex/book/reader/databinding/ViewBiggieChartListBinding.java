/*
 * Abstract binding for the view_biggie_chart_list layout. It holds one nullable
 * BiggieListWidgetCardEntity and declares no child view fields. Each static inflate and bind
 * overload passes that layout id to inflateInternal or to the inherited bind, and the shorter
 * forms fill in DataBindingUtil's default component. The concrete class implements
 * setBiggieChartList, and the getter returns the stored field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBiggieChartListBinding extends ViewDataBinding {

    protected ViewBiggieChartListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root is non-null in this form; with attachToRoot true the inflated view is added to it.
     */
    public static ViewBiggieChartListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBiggieChartListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talderex.book.reader.R.layout.view_biggie_chart_list, root, attachToRoot, bindingComponent);
    }

    public static ViewBiggieChartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieChartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root itself.
        return (ViewBiggieChartListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talderex.book.reader.R.layout.view_biggie_chart_list, null, false, bindingComponent);
    }

    public static ViewBiggieChartListBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieChartListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from view_biggie_chart_list.
        return (ViewBiggieChartListBinding)bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_biggie_chart_list);
    }

    /**
     * The concrete class stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setBiggieChartList(@Nullable com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity biggieChartList);

    @Nullable
    public com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity getBiggieChartList() {
        return mBiggieChartList;
    }

  @Bindable
  @Nullable
  protected com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity mBiggieChartList;
}
