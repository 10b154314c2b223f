/*
 * Abstract data-binding holder for the shelf_list_item_header layout. It keeps the header's
 * divider, three filter check views, the container, the filter indicator, the title and two manage
 * text views, plus a bindable BookShelfViewModel. A subclass supplies setViewModel and applies the
 * bindings. The static inflate and bind overloads pass either the default binding component or a
 * given one to ViewDataBinding.inflateInternal or bind, and cast the result to this type.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.HighLightCheckableTextView;
import com.talderex.book.reader.view.IndicatedTextView;
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfListItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final HighLightCheckableTextView filterAll;
    @NonNull
    public final HighLightCheckableTextView filterGroup;
    @NonNull
    public final HighLightCheckableTextView filterHistory;
    @NonNull
    public final ConstraintLayout shelfBookListHeaderContainer;
    @NonNull
    public final IndicatedTextView shelfBookListHeaderFilter;
    @NonNull
    public final TextView shelfBookListHeaderTitle;
    @NonNull
    public final TextView shelfBookManage;
    @NonNull
    public final TextView shelfHistoryManage;
    /**
     * Written by the subclass's setViewModel; it stays null until a view model is set.
     */
    @Bindable
    protected BookShelfViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ShelfListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, HighLightCheckableTextView filterAll,
            HighLightCheckableTextView filterGroup, HighLightCheckableTextView filterHistory,
            ConstraintLayout shelfBookListHeaderContainer,
            IndicatedTextView shelfBookListHeaderFilter, TextView shelfBookListHeaderTitle,
            TextView shelfBookManage, TextView shelfHistoryManage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.filterAll = filterAll;
        this.filterGroup = filterGroup;
        this.filterHistory = filterHistory;
        this.shelfBookListHeaderContainer = shelfBookListHeaderContainer;
        this.shelfBookListHeaderFilter = shelfBookListHeaderFilter;
        this.shelfBookListHeaderTitle = shelfBookListHeaderTitle;
        this.shelfBookManage = shelfBookManage;
        this.shelfHistoryManage = shelfHistoryManage;
    }

    @Nullable
    public BookShelfViewModel getViewModel() {
        // Returns null before any view model has been set.
        return mViewModel;
    }

    /**
     * The implementation stores the model in mViewModel and schedules a rebind of the header
     * views.
     */
    public abstract void setViewModel(@Nullable BookShelfViewModel ViewModel);

    @NonNull
    public static ShelfListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload below does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShelfListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout resource maps to a binding of this type; otherwise it
        // throws ClassCastException.
        return (ShelfListItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shelf_list_item_header, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShelfListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is never attached to anything.
        return (ShelfListItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shelf_list_item_header, null, false, component);
    }

    public static ShelfListItemHeaderBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfListItemHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets ViewDataBinding check that the view was inflated from
        // shelf_list_item_header before it creates the binding.
        return (ShelfListItemHeaderBinding) bind(component, view, R.layout.shelf_list_item_header);
    }

}
