/*
 * Declares the typed binding for the view_nav_grid_item layout: it exposes the tvNavLabel view and
 * holds the current navigation grid item, while the concrete subclass supplies setItem and the
 * work of pushing that item into the views. Callers get an instance from an inflate overload,
 * which builds the layout's view tree, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component argument delegate with DataBindingUtil's default
 * component.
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

import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity;

public abstract class ViewNavGridItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNavLabel;

    /**
     * Written only by the subclass's setItem and returned as is by getItem, so it is null until an
     * item is set.
     */
    @Bindable
    protected NavigationGridWidgetCardEntity.NavigationGridItem mItem;

    protected ViewNavGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNavLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNavLabel = tvNavLabel;
    }

    public abstract void setItem(@Nullable NavigationGridWidgetCardEntity.NavigationGridItem item);

    @Nullable
    public NavigationGridWidgetCardEntity.NavigationGridItem getItem() {
        return mItem;
    }

    @NonNull
    public static ViewNavGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNavGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNavGridItemBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_nav_grid_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNavGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNavGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewNavGridItemBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_nav_grid_item, null, false, component);
    }
    public static ViewNavGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNavGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNavGridItemBinding)bind(component, view, com.talderex.book.reader.R.layout.view_nav_grid_item);
    }
}
