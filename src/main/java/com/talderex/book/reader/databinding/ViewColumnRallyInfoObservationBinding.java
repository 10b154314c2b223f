/*
 * Binding for the view_column_rally_info_observation layout that only holds references to its
 * views: an image, a RecyclerView and a ConstraintLayout item. It declares no bindable variables,
 * so callers fill these views directly. The static inflate and bind methods create it from the
 * layout resource or from an existing view, using the default component unless one is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;

public abstract class ViewColumnRallyInfoObservationBinding extends ViewDataBinding {
    public final ImageView ivRallyObservation;
    /**
     * Although the name suggests an image, this field is a RecyclerView, so the caller sets its
     * adapter and layout manager.
     */
    public final RecyclerView ivRallyObservationList;
    public final ConstraintLayout rallyObservationItem;

    /**
     * Each view is handed in by the concrete subclass once the layout tree is mapped.
     */
    protected ViewColumnRallyInfoObservationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRallyObservation, RecyclerView ivRallyObservationList, ConstraintLayout rallyObservationItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRallyObservation = ivRallyObservation;
        this.ivRallyObservationList = ivRallyObservationList;
        this.rallyObservationItem = rallyObservationItem;
    }

    public static ViewColumnRallyInfoObservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnRallyInfoObservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewColumnRallyInfoObservationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_info_observation, root, attachToRoot, component);
    }

    public static ViewColumnRallyInfoObservationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnRallyInfoObservationBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewColumnRallyInfoObservationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_info_observation, null, false, component);
    }

    public static ViewColumnRallyInfoObservationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnRallyInfoObservationBinding bind(View view, Object component) {
        return (ViewColumnRallyInfoObservationBinding) ViewDataBinding.bind(component, view, R.layout.view_column_rally_info_observation);
    }
}
