/*
 * Declares the views and the works variable of the price section in a work's profile header, plus
 * static methods that inflate or bind its layout. ViewProfileHeaderPriceBindingImpl supplies
 * setWorks and writes the price texts into price and bundleItemsPriceInfo. This class only holds
 * the view references and the current WorksV2.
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

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV2;
import com.talderex.book.reader.view.RoundedConstraintLayout;

public abstract class ViewProfileHeaderPriceBinding extends ViewDataBinding {

    @NonNull
    public final TextView bundleItemsPriceInfo;
    @NonNull
    public final TextView price;
    @NonNull
    public final com.talderex.book.reader.widget.TextView tag;
    @NonNull
    public final RoundedConstraintLayout tagsContainer;

    /**
     * getWorks returns whatever is stored here, null if nothing has been set.
     */
    @Bindable
    protected WorksV2 mWorks;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already located and are only stored.
     */
    protected ViewProfileHeaderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bundleItemsPriceInfo, TextView price, com.talderex.book.reader.widget.TextView tag, RoundedConstraintLayout tagsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleItemsPriceInfo = bundleItemsPriceInfo;
    this.price = price;
    this.tag = tag;
    this.tagsContainer = tagsContainer;
}

    public abstract void setWorks(@Nullable WorksV2 Works);

    @Nullable
    public WorksV2 getWorks() {
        return mWorks;
    }

    @NonNull
    public static ViewProfileHeaderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent; the deprecated overload below lets a
        // caller pass one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileHeaderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewProfileHeaderPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_header_price, root, attachToRoot, component);
    }
    @NonNull
    public static ViewProfileHeaderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileHeaderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is attached nowhere and
        // the caller must add it.
        return (ViewProfileHeaderPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_header_price, null, false, component);
    }
    public static ViewProfileHeaderPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProfileHeaderPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ViewProfileHeaderPriceBinding)bind(component, view, R.layout.view_profile_header_price);
    }
}
