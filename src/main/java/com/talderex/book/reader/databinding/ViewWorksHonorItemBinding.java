package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.WorksHonorItemViewModel;
import com.talderex.book.reader.widget.TextView;

/**
 * Base type for the honor item layout; holds the image and name views and the bound Honor model.
 */
@SuppressWarnings("MethodDoesntCallSuperMethod")
public abstract class ViewWorksHonorItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the Impl passes 3
     * for name, icon and event name.
     */
    protected ViewWorksHonorItemBinding(@Nullable Object bindingComponent, @NonNull View root,
                                        int localFieldCount, @Nullable ImageView honorImg, @Nullable TextView honorName) {
        super(bindingComponent, root, localFieldCount);
        this.honorImg = honorImg;
        this.honorName = honorName;
    }
    /**
     * Implemented by ViewWorksHonorItemBindingImpl, which marks the Honor bit dirty and schedules
     * a rebind.
     */
    abstract public void setHonor(@Nullable WorksHonorItemViewModel Honor);

    @NonNull
    public final ImageView honorImg;
    @NonNull
    public final TextView honorName;
    // bound data fields
    @Bindable 
    protected WorksHonorItemViewModel mHonor;
    @Nullable 
    public WorksHonorItemViewModel getHonor() {
        return mHonor;
    }


    /**
     * Inflates the views included in the layout with the settings specified in the provided
     * {@link LayoutInflater} and binds to it.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the included views.
     * @param parent An optional parent view.
     * @param attachToParent Whether the inflated views should be attached to <code>parent</code>.
     *                       If false, <code>parent</code> is only used to generate the correct
     *                       LayoutParams.
     * @return The ViewWorksHonorItemBinding for the inflated views.
     */

    @NonNull
    public static ViewWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                                    boolean attachToParent) {
        // Uses the process-wide default binding component so callers need not supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views included in the layout with the settings specified in the provided
     * {@link LayoutInflater} and binds to it.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the included views.
     * @param parent An optional parent view.
     * @param attachToParent Whether the inflated views should be attached to <code>parent</code>.
     *                       If false, <code>parent</code> is only used to generate the correct
     *                       LayoutParams.
     * @param bindingComponent The DataBindingComponent to use with data binding.
     * @return The ViewWorksHonorItemBinding for the inflated views.
     */
    @NonNull
    @Deprecated
    public static ViewWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                                    boolean attachToParent, @Nullable Object bindingComponent) {
        int resId = com.talderex.book.reader.R.layout.view_works_honor_item;
        // The cast holds only if the layout resource is the data-binding layout that generates
        // this class.
        return (ViewWorksHonorItemBinding) ViewDataBinding.inflateInternal(inflater, resId, parent, attachToParent,
                bindingComponent);
    }

    /**
     * Inflates the views included in the layout with the settings specified in the provided
     * {@link LayoutInflater} and binds to it.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the included views.
     * @return The ViewWorksHonorItemBinding for the inflated views.
     */

    @NonNull
    public static ViewWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views included in the layout with the settings specified in the provided
     * {@link LayoutInflater} and binds to it.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the included views.
     * @param bindingComponent The DataBindingComponent to use with data binding.
     * @return The ViewWorksHonorItemBinding for the inflated views.
     */
    @NonNull
    @Deprecated
    public static ViewWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        int resId = com.talderex.book.reader.R.layout.view_works_honor_item;
        // Inflates without a parent, so the root gets default layout params until it is attached.
        return (ViewWorksHonorItemBinding) ViewDataBinding.inflateInternal(inflater, resId, null, false,
                bindingComponent);
    }

    @NonNull
    public static ViewWorksHonorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWorksHonorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_works_honor_item, otherwise binding fails.
        return (ViewWorksHonorItemBinding) ViewDataBinding.bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_works_honor_item);
    }


}
