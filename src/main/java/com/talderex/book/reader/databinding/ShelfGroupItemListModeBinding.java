/*
 * Declares the list-mode layout binding for a shelf group item: it holds the layout's views as
 * final fields and keeps the ShelfGroupItemViewModel, which a subclass stores and applies through
 * setViewModel. The static inflate and bind methods all produce their instance from the
 * shelf_group_item_list_mode layout, either by inflating it or by wrapping a view that already
 * exists.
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
import com.talderex.book.reader.view.shelf.ShelfGroupCoverListModeView;
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ShelfGroupItemListModeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox shelfBookItemCheck;

    @NonNull
    public final ImageView shelfBookItemMore;

    @NonNull
    public final ConstraintLayout shelfBookListModeLayout;

    @NonNull
    public final ShelfGroupCoverListModeView shelfGroupCover;

    @NonNull
    public final TextView shelfGroupItemCount;

    @NonNull
    public final TextView shelfGroupItemStatus;

    @NonNull
    public final TextView shelfGroupItemTitle;

    /**
     * A subclass writes this field in setViewModel; getViewModel returns it unchanged and may
     * return null.
     */
    @Bindable
    protected ShelfGroupItemViewModel mViewModel;

    /**
     * The local field count is passed on to ViewDataBinding to size its table of observable
     * listeners. The views arrive already looked up and are stored as given.
     */
    protected ShelfGroupItemListModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox shelfBookItemCheck, ImageView shelfBookItemMore, ConstraintLayout shelfBookListModeLayout,
            ShelfGroupCoverListModeView shelfGroupCover, TextView shelfGroupItemCount, TextView shelfGroupItemStatus,
            TextView shelfGroupItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shelfBookItemCheck = shelfBookItemCheck;
        this.shelfBookItemMore = shelfBookItemMore;
        this.shelfBookListModeLayout = shelfBookListModeLayout;
        this.shelfGroupCover = shelfGroupCover;
        this.shelfGroupItemCount = shelfGroupItemCount;
        this.shelfGroupItemStatus = shelfGroupItemStatus;
        this.shelfGroupItemTitle = shelfGroupItemTitle;
    }

    public abstract void setViewModel(@Nullable ShelfGroupItemViewModel viewModel);

    @Nullable
    public ShelfGroupItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShelfGroupItemListModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app's default binding component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfGroupItemListModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new layout is added to root; otherwise root supplies only
        // the layout parameters.
        return ViewDataBinding.<ShelfGroupItemListModeBinding>inflateInternal(inflater, R.layout.shelf_group_item_list_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfGroupItemListModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfGroupItemListModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ShelfGroupItemListModeBinding>inflateInternal(inflater, R.layout.shelf_group_item_list_mode, null, false, component);
    }

    public static ShelfGroupItemListModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfGroupItemListModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a shelf_group_item_list_mode layout, because the
        // result is cast to this type.
        return (ShelfGroupItemListModeBinding)bind(component, view, R.layout.shelf_group_item_list_mode);
    }
}
