/*
 * Declares the binding type for the view_column_rally_s3 layout. It exposes the layout's label,
 * its title and info containers and three rally sub-views as final fields, and keeps the current
 * RallyS3ViewModel. The static inflate and bind factories resolve through ViewDataBinding or
 * DataBindingUtil with R.layout.view_column_rally_s3 and cast the result to this type. A concrete
 * subclass supplies setViewModel and the view-to-field wiring.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ColumnRallyFinishedStageView;
import com.talderex.book.reader.view.ColumnRallyVoteView;
import com.talderex.book.reader.view.ColumnRallyWatchlistView;
import com.talderex.book.reader.viewmodel.profile.RallyS3ViewModel;

public abstract class ViewColumnRallyS3Binding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final ColumnRallyFinishedStageView rallyFinishedStageView;
    @NonNull
    public final LinearLayout rallyInfoContainer;
    @NonNull
    public final ConstraintLayout rallyTitleContainer;
    @NonNull
    public final ColumnRallyVoteView rallyVoteView;
    @NonNull
    public final ColumnRallyWatchlistView rallyWatchlistView;
    @Bindable
    protected RallyS3ViewModel mViewModel;

    /**
     * The view references come from the subclass, which pulls them from the bound layout, and they
     * never change after construction.
     */
    protected ViewColumnRallyS3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , ColumnRallyFinishedStageView rallyFinishedStageView
        , LinearLayout rallyInfoContainer
        , ConstraintLayout rallyTitleContainer
        , ColumnRallyVoteView rallyVoteView
        , ColumnRallyWatchlistView rallyWatchlistView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.rallyFinishedStageView = rallyFinishedStageView;
        this.rallyInfoContainer = rallyInfoContainer;
        this.rallyTitleContainer = rallyTitleContainer;
        this.rallyVoteView = rallyVoteView;
        this.rallyWatchlistView = rallyWatchlistView;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind so the
     * views reflect it.
     */
    public abstract void setViewModel(@Nullable RallyS3ViewModel viewModel);

    @Nullable
    public RallyS3ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewColumnRallyS3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewColumnRallyS3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated layout's binding is cast to this type; attachToRoot decides whether the
        // root view is added to root.
        return ((ViewColumnRallyS3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_s3, root, attachToRoot, component));
    }
    @NonNull
    public static ViewColumnRallyS3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewColumnRallyS3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ((ViewColumnRallyS3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_s3, null, false, component));
    }
    public static ViewColumnRallyS3Binding bind(@NonNull View view) {
        // Binds to a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewColumnRallyS3Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the given view before the
        // cast.
        return (ViewColumnRallyS3Binding)bind(component, view, R.layout.view_column_rally_s3);
    }
}
