/*
 * Declares the typed view holder for the view_column_rally_info_item_watchlist_award layout under
 * the AndroidX data binding library. Its static inflate and bind factories resolve to a concrete
 * subclass through ViewDataBinding, and that subclass fills the three final view fields through
 * the protected constructor. Callers use the returned object to reach the item's root
 * ConstraintLayout and its two TextViews without looking them up by id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

/**
 * Abstract because the object the factories return is a subclass that the data binding library
 * picks by this layout's resource id.
 */
public abstract class ViewColumnRallyInfoItemWatchlistAwardBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivRallyAttention;
    @NonNull
    public final ConstraintLayout rallyAttentionItem;
    @NonNull
    public final TextView tvIvRallyAttention;

    /**
     * Subclasses pass in the views they resolved from the inflated layout; _localFieldCount is how
     * many observable fields the subclass tracks.
     */
    protected ViewColumnRallyInfoItemWatchlistAwardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivRallyAttention, ConstraintLayout rallyAttentionItem, TextView tvIvRallyAttention) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRallyAttention = ivRallyAttention;
        this.rallyAttentionItem = rallyAttentionItem;
        this.tvIvRallyAttention = tvIvRallyAttention;
    }

    @NonNull
    public static ViewColumnRallyInfoItemWatchlistAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewColumnRallyInfoItemWatchlistAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the parent lets the root take its layout params from it even when attachToRoot
        // is false; the cast holds because this layout id maps to a subclass of this type.
        return ((ViewColumnRallyInfoItemWatchlistAwardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_info_item_watchlist_award, root, attachToRoot, component));
    }

    @NonNull
    public static ViewColumnRallyInfoItemWatchlistAwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewColumnRallyInfoItemWatchlistAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root has no parent-derived layout params
        // until it is added somewhere.
        return ((ViewColumnRallyInfoItemWatchlistAwardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_column_rally_info_item_watchlist_award, null, false, component));
    }

    public static ViewColumnRallyInfoItemWatchlistAwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnRallyInfoItemWatchlistAwardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout; ViewDataBinding's bind uses the
        // layout id to find the binding class.
        return (ViewColumnRallyInfoItemWatchlistAwardBinding)bind(component, view, R.layout.view_column_rally_info_item_watchlist_award);
    }
}
