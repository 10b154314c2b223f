/*
 * Declares the typed view holder for the view_column_rally_info_watchlist layout under the
 * AndroidX data binding library. Its static factories inflate or bind the layout through
 * ViewDataBinding and return a subclass whose constructor fills the five final view fields.
 * Callers reach the divider, the two ImageViews, the root ConstraintLayout and the label through
 * these fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

/**
 * The concrete instance comes from the data binding library's mapping for this layout id, so the
 * casts in the factories depend on that mapping.
 */
public abstract class ViewColumnRallyInfoWatchlistBinding extends ViewDataBinding {
    @NonNull
    public final View actionDivider;
    @NonNull
    public final ImageView ivRallyAttention;
    @NonNull
    public final ImageView newAgentWorkIc;
    @NonNull
    public final ConstraintLayout rallyAttentionItem;
    /**
     * Typed with the app's own widget TextView imported above, not android.widget.TextView, so
     * callers get that class through this field.
     */
    @NonNull
    public final TextView tvIvRallyAttention;

    protected ViewColumnRallyInfoWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionDivider, ImageView ivRallyAttention, ImageView newAgentWorkIc, ConstraintLayout rallyAttentionItem, TextView tvIvRallyAttention) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDivider = actionDivider;
        this.ivRallyAttention = ivRallyAttention;
        this.newAgentWorkIc = newAgentWorkIc;
        this.rallyAttentionItem = rallyAttentionItem;
        this.tvIvRallyAttention = tvIvRallyAttention;
    }

    @NonNull
    public static ViewColumnRallyInfoWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewColumnRallyInfoWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent still supplies layout params for the root; the
        // default-component overload above delegates here.
        return ((ViewColumnRallyInfoWatchlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_info_watchlist, root, attachToRoot, component));
    }

    @NonNull
    public static ViewColumnRallyInfoWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewColumnRallyInfoWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root has no parent-derived layout params until a caller adds
        // it to a container.
        return ((ViewColumnRallyInfoWatchlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_info_watchlist, null, false, component));
    }

    public static ViewColumnRallyInfoWatchlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnRallyInfoWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewColumnRallyInfoWatchlistBinding)bind(component, view, R.layout.view_column_rally_info_watchlist);
    }
}
