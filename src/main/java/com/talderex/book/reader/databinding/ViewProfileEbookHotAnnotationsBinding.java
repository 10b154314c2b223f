/*
 * Declares the typed API for the hot annotations layout: a public RecyclerView plus a header view
 * model and a hot annotations view model whose setters a subclass has to implement. The inflate
 * and bind overloads all end in the framework's inflateInternal or bind with the
 * view_profile_ebook_hot_annotations layout id, using the default binding component when none is
 * passed. The getters return the protected fields that the subclass setters write.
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
import com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel;

@SuppressWarnings("unused")
public abstract class ViewProfileEbookHotAnnotationsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Returns the last value set, which may be null and may not yet be drawn if a rebind is
     * pending.
     */
    public ColumnModuleTitleViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

    public HotAnnotationsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable HotAnnotationsViewModel viewModel);

    @Bindable
    @Nullable
    protected ColumnModuleTitleViewModel mHeaderViewModel;

    @Bindable
    @Nullable
    protected HotAnnotationsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the list view comes
     * from the mapped layout.
     */
    protected ViewProfileEbookHotAnnotationsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static ViewProfileEbookHotAnnotationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProfileEbookHotAnnotationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_ebook_hot_annotations, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProfileEbookHotAnnotationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProfileEbookHotAnnotationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller decides where the root goes.
        return ViewDataBinding.<ViewProfileEbookHotAnnotationsBinding>inflateInternal(inflater, R.layout.view_profile_ebook_hot_annotations, null, false, component);
    }

    @NonNull
    public static ViewProfileEbookHotAnnotationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProfileEbookHotAnnotationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework binds the existing view against this layout id, and the result is cast to
        // this type.
        return (ViewProfileEbookHotAnnotationsBinding) bind(component, view, R.layout.view_profile_ebook_hot_annotations);
    }
}
