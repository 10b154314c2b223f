/*
 * Declares the views and the bindable honor item of the honor-grid layout, together with static
 * factories that build a concrete binding from that layout. The two-argument inflate and the
 * one-argument bind fill in the default binding component and delegate to their deprecated
 * overloads. Those overloads hand off to the data-binding library with the fixed layout resource,
 * and it creates the concrete subclass. Subclasses must implement setHonor; getHonor returns
 * whatever that setter last stored.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.WorksHonorItemViewModel;

public abstract class ViewWorksHonorGridBinding extends ViewDataBinding {
    @NonNull
    public final com.talderex.book.reader.view.RoundedConstraintLayout contentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView grid;
    @NonNull
    public final com.talderex.book.reader.widget.TextView honorTitle;
    @Bindable
    protected WorksHonorItemViewModel mHonor;

    protected ViewWorksHonorGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talderex.book.reader.view.RoundedConstraintLayout contentContainer
        , androidx.recyclerview.widget.RecyclerView grid
        , com.talderex.book.reader.widget.TextView honorTitle
    ) {
        // The local field count goes to the base class, which sizes its observable registration
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.grid = grid;
        this.honorTitle = honorTitle;
    }
    public abstract void setHonor(@Nullable WorksHonorItemViewModel Honor);
    @Nullable
    public WorksHonorItemViewModel getHonor() {
        return mHonor;
    }

    @NonNull
    public static ViewWorksHonorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWorksHonorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is only used for layout parameters and the new view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<ViewWorksHonorGridBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_works_honor_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWorksHonorGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWorksHonorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This passes a null parent and false, so the view is inflated unattached.
        return androidx.databinding.ViewDataBinding.<ViewWorksHonorGridBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_works_honor_grid, null, false, component);
    }

    public static ViewWorksHonorGridBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWorksHonorGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_works_honor_grid; a view from
        // another layout will not yield this type.
        return (ViewWorksHonorGridBinding)bind(component, view, com.talderex.book.reader.R.layout.view_works_honor_grid);
    }
}
