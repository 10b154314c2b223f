/*
 * Declares the typed handle for the view_rally_award_v2_list layout. It exposes no view fields and
 * carries one bindable variable, data, a RallyAwardItemListWidget. A subclass supplies setData;
 * getData returns the stored field, which is null until set. The inflate and bind overloads all
 * resolve to inflateInternal or bind with R.layout.view_rally_award_v2_list. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity;

public abstract class ViewRallyAwardV2ListBinding extends ViewDataBinding {
    @Bindable
    protected RallyAwardListWidgetCardEntity.RallyAwardItemListWidget mData;

    /**
     * No views are passed in, so the layout's contents are reached through getRoot().
     */
    protected ViewRallyAwardV2ListBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable RallyAwardListWidgetCardEntity.RallyAwardItemListWidget data);

    @Nullable
    public RallyAwardListWidgetCardEntity.RallyAwardItemListWidget getData() {
        return mData;
    }

    @NonNull
    public static ViewRallyAwardV2ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRallyAwardV2ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // returned root view itself.
        return inflateInternal(inflater, R.layout.view_rally_award_v2_list, root, attachToRoot,
                component);
    }

    @NonNull
    public static ViewRallyAwardV2ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRallyAwardV2ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_rally_award_v2_list, null, false, component);
    }

    public static ViewRallyAwardV2ListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRallyAwardV2ListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_rally_award_v2_list.
        return (ViewRallyAwardV2ListBinding)bind(component, view, R.layout.view_rally_award_v2_list);
    }
}
