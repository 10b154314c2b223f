/*
 * Base binding for the view_list_works_recommends layout. It has no public view fields and carries
 * one WorksRecommendsEntity set through setEntity. The static inflate and bind methods build the
 * concrete binding from the layout resource or from an existing view, with the short forms using
 * the default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksRecommendsEntity;

public abstract class ViewListWorksRecommendsBinding extends ViewDataBinding {

    /**
     * The entity is observable under the variable id that the implementation's setVariable checks.
     */
    @Bindable
    protected WorksRecommendsEntity mEntity;

    protected ViewListWorksRecommendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns null until setEntity has been called.
     */
    public WorksRecommendsEntity getEntity() {
        return this.mEntity;
    }

    public static ViewListWorksRecommendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewListWorksRecommendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewListWorksRecommendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_works_recommends, root, attachToRoot, component);
    }

    public static ViewListWorksRecommendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewListWorksRecommendsBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewListWorksRecommendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_works_recommends, null, false, component);
    }

    public static ViewListWorksRecommendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewListWorksRecommendsBinding bind(View view, Object component) {
        return (ViewListWorksRecommendsBinding) ViewDataBinding.bind(component, view, R.layout.view_list_works_recommends);
    }

    /**
     * The implementation stores the entity and schedules the title to be rebound.
     */
    public abstract void setEntity(WorksRecommendsEntity entity);
}
