/*
 * Declares the typed binding for the view_profile_module_container layout: a ViewDataBinding that
 * holds one bindable header view model. Its static entry points either inflate that layout or
 * attach to an existing view, and they return the binding through ViewDataBinding.inflateInternal
 * or bind.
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
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;

public abstract class ViewProfileModuleContainerBinding extends ViewDataBinding {
    /**
     * The subclass setter stores the value here and also marks it dirty; the getter below only
     * returns it, and it is null until set.
     */
    @Bindable
    protected ColumnModuleTitleViewModel mHeaderViewModel;

    protected ViewProfileModuleContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

    @Nullable
    public ColumnModuleTitleViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    @NonNull
    public static ViewProfileModuleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate
        // to the form that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileModuleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProfileModuleContainerBinding>inflateInternal(inflater, R.layout.view_profile_module_container, root, attachToRoot, component);
    }
    @NonNull
    public static ViewProfileModuleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileModuleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is not attached
        // to anything until the caller adds it.
        return ViewDataBinding.<ViewProfileModuleContainerBinding>inflateInternal(inflater, R.layout.view_profile_module_container, null, false, component);
    }
    @NonNull
    public static ViewProfileModuleContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileModuleContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view being the root of view_profile_module_container, which is
        // the layout id handed to bind.
        return (ViewProfileModuleContainerBinding)bind(component, view, R.layout.view_profile_module_container);
    }
}
