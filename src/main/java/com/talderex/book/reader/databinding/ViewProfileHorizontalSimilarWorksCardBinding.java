/*
 * Declares the binding for the horizontal similar-works card layout: one RecyclerView named list
 * and a ColumnModuleTitleViewModel header variable. Storing the header model through
 * setHeaderViewModel is left to a subclass. The static inflate and bind methods create or attach a
 * binding for view_profile_horizontal_similar_works_card. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which take a component explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;

public abstract class ViewProfileHorizontalSimilarWorksCardBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * getHeaderViewModel returns whatever is stored here, null if nothing has been set.
     */
    @Bindable
    protected ColumnModuleTitleViewModel mHeaderViewModel;

    /**
     * list must already be the RecyclerView found in the inflated layout; the constructor only
     * stores it.
     */
    protected ViewProfileHorizontalSimilarWorksCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
}

    public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel HeaderViewModel);

    @Nullable
    public ColumnModuleTitleViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    @NonNull
    public static ViewProfileHorizontalSimilarWorksCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileHorizontalSimilarWorksCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return (ViewProfileHorizontalSimilarWorksCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_horizontal_similar_works_card, root, attachToRoot, component);
    }
    @NonNull
    public static ViewProfileHorizontalSimilarWorksCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileHorizontalSimilarWorksCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ViewProfileHorizontalSimilarWorksCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_horizontal_similar_works_card, null, false, component);
    }
    public static ViewProfileHorizontalSimilarWorksCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProfileHorizontalSimilarWorksCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return (ViewProfileHorizontalSimilarWorksCardBinding)bind(component, view, R.layout.view_profile_horizontal_similar_works_card);
    }
}
