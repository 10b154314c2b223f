/*
 * Declares the data binding holder for the view_column_rally_s2 layout, which combines a label
 * with three app views for the finished stage, vote and watchlist sections, and carries a
 * RallyS2ViewModel variable. Static factories inflate or bind the layout through ViewDataBinding
 * and return a subclass. Callers then supply a view model through setViewModel, which a subclass
 * must implement.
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
import com.talderex.book.reader.view.ColumnRallyFinishedStageView;
import com.talderex.book.reader.view.ColumnRallyVoteView;
import com.talderex.book.reader.view.ColumnRallyWatchlistView;
import com.talderex.book.reader.viewmodel.profile.RallyS2ViewModel;

public abstract class ViewColumnRallyS2Binding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final ColumnRallyFinishedStageView rallyFinishedStageView;
    @NonNull
    public final ColumnRallyVoteView rallyVoteView;
    @NonNull
    public final ColumnRallyWatchlistView rallyWatchlistView;
    @Bindable
    protected RallyS2ViewModel mViewModel;

    protected ViewColumnRallyS2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, ColumnRallyFinishedStageView rallyFinishedStageView, ColumnRallyVoteView rallyVoteView, ColumnRallyWatchlistView rallyWatchlistView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.rallyFinishedStageView = rallyFinishedStageView;
        this.rallyVoteView = rallyVoteView;
        this.rallyWatchlistView = rallyWatchlistView;
    }

    @Nullable
    public RallyS2ViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how the model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable RallyS2ViewModel viewModel);

    @NonNull
    public static ViewColumnRallyS2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewColumnRallyS2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the parent gives the root its layout params even when attachToRoot is false.
        return ((ViewColumnRallyS2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_s2, root, attachToRoot, component));
    }

    @NonNull
    public static ViewColumnRallyS2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewColumnRallyS2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and with no parent, for callers that add the root themselves.
        return ((ViewColumnRallyS2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_s2, null, false, component));
    }

    public static ViewColumnRallyS2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnRallyS2Binding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding class for an already inflated view by this layout id.
        return (ViewColumnRallyS2Binding)bind(component, view, R.layout.view_column_rally_s2);
    }
}
