package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.entity.WorksHonorItemViewModel;
import com.talderex.book.reader.view.CirclieViewPage2Indicator;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.loading.LoadingLottieView;
import com.talderex.book.reader.widget.TextView;

/**
 * Base type for the honors layout: ten view references and the bound Honor model.
 */
@SuppressWarnings("MethodDoesntCallSuperMethod")
public abstract class ViewWorksHonorsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Parameters follow the order the Impl passes its bindings array; reordering them would
     * misassign the views.
     */
    protected ViewWorksHonorsBinding(@Nullable Object bindingComponent, @NonNull View root,
                                     int localFieldCount, @Nullable TextView achieveTime,
                                     @Nullable FrameLayout bg,
                                     @Nullable CirclieViewPage2Indicator circleIndicator,
                                     @Nullable RoundedLinearLayout close, @Nullable TextView honorEvent,
                                     @Nullable LoadingLottieView honorImgBg,
                                     @Nullable TextView honorName, @Nullable TextView honorRecommend,
                                     @Nullable ViewPager2 list, @Nullable ImageView newHonor) {
        // localFieldCount is how many ObservableFields the subclass listens to; the Impl passes 5.
        super(bindingComponent, root, localFieldCount);
        this.achieveTime = achieveTime;
        this.bg = bg;
        this.circleIndicator = circleIndicator;
        this.close = close;
        this.honorEvent = honorEvent;
        this.honorImgBg = honorImgBg;
        this.honorName = honorName;
        this.honorRecommend = honorRecommend;
        this.list = list;
        this.newHonor = newHonor;
    }
    /**
     * Implemented by ViewWorksHonorsBindingImpl, which sets bit 5 so every field is reread.
     */
    abstract public void setHonor(@Nullable WorksHonorItemViewModel Honor);

    @NonNull
    public final TextView achieveTime;
    @NonNull
    public final FrameLayout bg;
    @NonNull
    public final CirclieViewPage2Indicator circleIndicator;
    @NonNull
    public final RoundedLinearLayout close;
    @NonNull
    public final TextView honorEvent;
    @NonNull
    public final LoadingLottieView honorImgBg;
    @NonNull
    public final TextView honorName;
    @NonNull
    public final TextView honorRecommend;
    @NonNull
    public final ViewPager2 list;
    @NonNull
    public final ImageView newHonor;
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
     * @return The ViewWorksHonorsBinding for the inflated views.
     */

    @NonNull
    public static ViewWorksHonorsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                                 boolean attachToParent) {
        // Uses the default binding component set on DataBindingUtil.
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
     * @return The ViewWorksHonorsBinding for the inflated views.
     */
    @NonNull
    @Deprecated
    public static ViewWorksHonorsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                                 boolean attachToParent, @Nullable Object bindingComponent) {
        int resId = com.talderex.book.reader.R.layout.view_works_honors;
        // The result is cast to this type, so resId must name the view_works_honors layout.
        return (ViewWorksHonorsBinding) ViewDataBinding.inflateInternal(inflater, resId, parent, attachToParent,
                bindingComponent);
    }

    /**
     * Inflates the views included in the layout with the settings specified in the provided
     * {@link LayoutInflater} and binds to it.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the included views.
     * @return The ViewWorksHonorsBinding for the inflated views.
     */

    @NonNull
    public static ViewWorksHonorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the views included in the layout with the settings specified in the provided
     * {@link LayoutInflater} and binds to it.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the included views.
     * @param bindingComponent The DataBindingComponent to use with data binding.
     * @return The ViewWorksHonorsBinding for the inflated views.
     */
    @NonNull
    @Deprecated
    public static ViewWorksHonorsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        int resId = com.talderex.book.reader.R.layout.view_works_honors;
        // No parent is given, so layout params from a parent are not applied.
        return (ViewWorksHonorsBinding) ViewDataBinding.inflateInternal(inflater, resId, null, false,
                bindingComponent);
    }

    @NonNull
    public static ViewWorksHonorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWorksHonorsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fails if the view is not the root of view_works_honors.
        return (ViewWorksHonorsBinding) ViewDataBinding.bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_works_honors);
    }


}
