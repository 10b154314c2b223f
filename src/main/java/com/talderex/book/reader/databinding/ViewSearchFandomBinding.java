/*
 * Abstract binding for the view_search_fandom layout: it holds the six child views a fandom search
 * row uses and the Fandom shown in them. A subclass implements setEntity and the pass that copies
 * the Fandom into the views. Callers get an instance from inflate, which creates the layout, or
 * from bind, which wraps a view already inflated from it. Both routes go through ViewDataBinding
 * with the default binding component unless one is passed. setEntity stores the entity in mEntity,
 * and getEntity reads it back.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.search.Fandom;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewSearchFandomBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView worksCount;
    /**
     * The Fandom last passed to setEntity, null until then or after it is cleared; being Bindable
     * lets its changes be announced to observers.
     */
    @Bindable
    protected Fandom mEntity;

    /**
     * Views arrive already located by the subclass and are kept in public final fields, so each
     * one stays fixed for the life of the binding.
     */
    protected ViewSearchFandomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView commentCount, ImageView cover, View divider, TextView subtitle,
            TextView title, TextView worksCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCount = commentCount;
        this.cover = cover;
        this.divider = divider;
        this.subtitle = subtitle;
        this.title = title;
        this.worksCount = worksCount;
    }

    public abstract void setEntity(@Nullable Fandom entity);

    @Nullable
    public Fandom getEntity() {
        return mEntity;
    }

    @NonNull
    public static ViewSearchFandomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in the default component from DataBindingUtil;
        // attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchFandomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchFandomBinding>inflateInternal(inflater, R.layout.view_search_fandom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSearchFandomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchFandomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent given, the view is inflated detached and does not take layout params from
        // any container.
        return ViewDataBinding.<ViewSearchFandomBinding>inflateInternal(inflater, R.layout.view_search_fandom, null, false, component);
    }

    public static ViewSearchFandomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchFandomBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view_search_fandom on the given view and casts it to this type,
        // so the view must come from that layout.
        return (ViewSearchFandomBinding)bind(component, view, R.layout.view_search_fandom);
    }
}
