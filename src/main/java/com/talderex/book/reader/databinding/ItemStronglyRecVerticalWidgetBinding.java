/*
 * Base binding for the item_strongly_rec_vertical_widget layout. It exposes the author, cover,
 * rec-tags and title views, and one StronglyRecData item that setItem pushes into those views. The
 * static inflate and bind methods create the concrete binding from the layout or from an existing
 * view. The two-argument forms pass the default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemStronglyRecVerticalWidgetBinding extends ViewDataBinding {
    public final TextView author;
    public final WorksCoverView cover;
    @Bindable
    protected StronglyRecWidgetCardEntity.StronglyRecData mItem;
    public final TextView recTags;
    public final TextView title;

    /**
     * The subclass supplies each view after mapping the inflated tree, so every final field is set
     * once here.
     */
    protected ItemStronglyRecVerticalWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, WorksCoverView cover, TextView recTags, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.cover = cover;
        this.recTags = recTags;
        this.title = title;
    }

    /**
     * Returns null until setItem has been called.
     */
    public StronglyRecWidgetCardEntity.StronglyRecData getItem() {
        return this.mItem;
    }

    public static ItemStronglyRecVerticalWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStronglyRecVerticalWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemStronglyRecVerticalWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_strongly_rec_vertical_widget, root, attachToRoot, component);
    }

    public static ItemStronglyRecVerticalWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStronglyRecVerticalWidgetBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemStronglyRecVerticalWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_strongly_rec_vertical_widget, null, false, component);
    }

    public static ItemStronglyRecVerticalWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStronglyRecVerticalWidgetBinding bind(View view, Object component) {
        return (ItemStronglyRecVerticalWidgetBinding) ViewDataBinding.bind(component, view, R.layout.item_strongly_rec_vertical_widget);
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(StronglyRecWidgetCardEntity.StronglyRecData item);
}
