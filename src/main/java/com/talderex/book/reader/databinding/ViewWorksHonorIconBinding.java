/*
 * Declares the single image view and bindable honor item of the honor-icon layout, with static
 * inflate and bind factories for that layout. The non-deprecated overloads supply the default
 * binding component and forward to the deprecated ones, which pass the fixed layout resource to
 * the data-binding library. Subclasses implement setHonor, and getHonor returns the stored item.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.WorksHonorItemViewModel;

public abstract class ViewWorksHonorIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView honorImg;
    @Bindable
    protected WorksHonorItemViewModel mHonor;

    protected ViewWorksHonorIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView honorImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.honorImg = honorImg;
    }
    public abstract void setHonor(@Nullable WorksHonorItemViewModel Honor);
    @Nullable
    public WorksHonorItemViewModel getHonor() {
        return mHonor;
    }

    @NonNull
    public static ViewWorksHonorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWorksHonorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and does not receive the
        // view.
        return androidx.databinding.ViewDataBinding.<ViewWorksHonorIconBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_works_honor_icon, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWorksHonorIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWorksHonorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and leaves the view unattached.
        return androidx.databinding.ViewDataBinding.<ViewWorksHonorIconBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_works_honor_icon, null, false, component);
    }

    public static ViewWorksHonorIconBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWorksHonorIconBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_works_honor_icon.
        return (ViewWorksHonorIconBinding)bind(component, view, com.talderex.book.reader.R.layout.view_works_honor_icon);
    }
}
