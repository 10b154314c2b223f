/*
 * Declares the data-binding class for shelf_book_item_cover_mode: ten public view fields filled
 * once through the constructor, plus a bindable ShelfItemViewModel that the implementing subclass
 * sets through setViewModel. Every static inflate and bind method ends in ViewDataBinding, using
 * inflateInternal for a new view tree or bind for an existing one. The overloads without a
 * component pass DataBindingUtil's default component. After creation, callers assign the view
 * model, and the subclass then updates the views from it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ShelfWorksTitleView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksStatusView;
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel;
import com.talderex.book.reader.widget.CountTextView;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfBookItemCoverModeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverRallyLogo;

    @NonNull
    public final CountTextView limitTime;

    @NonNull
    public final CheckBox shelfBookItemCheck;

    @NonNull
    public final TextView shelfBookItemMore;

    @NonNull
    public final TextView shelfBookItemReadState;

    @NonNull
    public final ShelfWorksTitleView shelfBookItemTitle;

    @NonNull
    public final ConstraintLayout shelfBookListModeLayout;

    @NonNull
    public final WorksCoverView shelfBookWorksCover;

    @NonNull
    public final TextView shelfBookWorksHasUpdate;

    @NonNull
    public final WorksStatusView shelfBookWorksStatus;

    /**
     * setViewModel assigns it and getViewModel reads it; it stays null until a model is set.
     */
    @Bindable
    protected ShelfItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for change
     * listeners; the view arguments arrive in field order, not in the order of the layout's tags.
     */
    protected ShelfBookItemCoverModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverRallyLogo, CountTextView limitTime, CheckBox shelfBookItemCheck, TextView shelfBookItemMore, TextView shelfBookItemReadState, ShelfWorksTitleView shelfBookItemTitle, ConstraintLayout shelfBookListModeLayout, WorksCoverView shelfBookWorksCover, TextView shelfBookWorksHasUpdate, WorksStatusView shelfBookWorksStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverRallyLogo = coverRallyLogo;
        this.limitTime = limitTime;
        this.shelfBookItemCheck = shelfBookItemCheck;
        this.shelfBookItemMore = shelfBookItemMore;
        this.shelfBookItemReadState = shelfBookItemReadState;
        this.shelfBookItemTitle = shelfBookItemTitle;
        this.shelfBookListModeLayout = shelfBookListModeLayout;
        this.shelfBookWorksCover = shelfBookWorksCover;
        this.shelfBookWorksHasUpdate = shelfBookWorksHasUpdate;
        this.shelfBookWorksStatus = shelfBookWorksStatus;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind rather than
     * updating the views at once.
     */
    public abstract void setViewModel(@Nullable ShelfItemViewModel viewModel);

    @Nullable
    public ShelfItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShelfBookItemCoverModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was
        // installed through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfBookItemCoverModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding created for it, with
        // the component handed on to that binding.
        return ViewDataBinding.<ShelfBookItemCoverModeBinding>inflateInternal(inflater, R.layout.shelf_book_item_cover_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfBookItemCoverModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfBookItemCoverModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the new root has no container layout params and is left
        // detached.
        return ViewDataBinding.<ShelfBookItemCoverModeBinding>inflateInternal(inflater, R.layout.shelf_book_item_cover_mode, null, false, component);
    }

    public static ShelfBookItemCoverModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfBookItemCoverModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the view to a binding for this layout id; the cast relies on the view having been
        // inflated from shelf_book_item_cover_mode.
        return (ShelfBookItemCoverModeBinding)bind(component, view, R.layout.shelf_book_item_cover_mode);
    }
}
