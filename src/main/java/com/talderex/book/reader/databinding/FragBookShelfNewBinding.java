/*
 * Declares the data-binding holder for the frag_book_shelf_new layout. It holds typed references
 * to the layout's app bar, filter panel and filter view, refresh layout with header and footer,
 * list, recommendation view and toolbar, plus a BookShelfViewModel variable. Instances come only
 * from the static inflate and bind methods, which delegate to ViewDataBinding with a binding
 * component. setViewModel is abstract, so a concrete subclass supplies how the model is applied.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.EndlessRecyclerView;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.loading.GeneralFooter;
import com.talderex.book.reader.view.loading.GeneralRefreshLayout;
import com.talderex.book.reader.view.loading.LottieHeader;
import com.talderex.book.reader.view.panel.ShelfFilterPanel;
import com.talderex.book.reader.view.shelf.ShelfFilterView;
import com.talderex.book.reader.view.shelf.ShelfRecommendView;
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragBookShelfNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CoordinatorLayout contentContainer;

    @NonNull
    public final ShelfFilterPanel filterPanel;

    @NonNull
    public final ShelfFilterView filterView;

    @NonNull
    public final GeneralFooter footer;

    @NonNull
    public final EndlessRecyclerView list;

    @NonNull
    public final ShelfRecommendView recommendView;

    @NonNull
    public final LottieHeader refreshHeader;

    @NonNull
    public final GeneralRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout shelfRoot;

    @NonNull
    public final OverlayToolbar toolbar;

    @Bindable
    protected BookShelfViewModel mViewModel;

    /**
     * Protected, so instances are built through subclasses; the first three arguments go to
     * ViewDataBinding unchanged, and the views are stored as given.
     */
    protected FragBookShelfNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ConstraintLayout clRoot, CoordinatorLayout contentContainer,
            ShelfFilterPanel filterPanel, ShelfFilterView filterView, GeneralFooter footer,
            EndlessRecyclerView list, ShelfRecommendView recommendView, LottieHeader refreshHeader,
            GeneralRefreshLayout refreshLayout, ConstraintLayout shelfRoot, OverlayToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clRoot = clRoot;
        this.contentContainer = contentContainer;
        this.filterPanel = filterPanel;
        this.filterView = filterView;
        this.footer = footer;
        this.list = list;
        this.recommendView = recommendView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.shelfRoot = shelfRoot;
        this.toolbar = toolbar;
    }

    /**
     * Returns null whenever mViewModel has not been assigned.
     */
    @Nullable
    public BookShelfViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the concrete subclass supplies the storing and refreshing logic; the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

    @NonNull
    public static FragBookShelfNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragBookShelfNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; here attachToRoot is handed
        // straight to the inflation, with no manual addView step.
        return ViewDataBinding.<FragBookShelfNewBinding>inflateInternal(inflater, R.layout.frag_book_shelf_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragBookShelfNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragBookShelfNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above, but with no parent and no attachment.
        return ViewDataBinding.<FragBookShelfNewBinding>inflateInternal(inflater, R.layout.frag_book_shelf_new, null, false, component);
    }

    @NonNull
    public static FragBookShelfNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragBookShelfNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding that matches the
        // frag_book_shelf_new layout id passed here.
        return (FragBookShelfNewBinding)bind(component, view, R.layout.frag_book_shelf_new);
    }
}
