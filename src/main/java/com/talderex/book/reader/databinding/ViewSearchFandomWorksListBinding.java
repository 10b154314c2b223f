/*
 * Abstract binding for view_search_fandom_works_list, a search block with a title and a list of
 * works, fed by a SearchSerpFeaturesFandomWorksListViewModel. Only the title view is exposed; the
 * subclass implements setEntity and writes to its own private views. inflate and bind follow the
 * usual ViewDataBinding routes, with the default component unless one is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomWorksListViewModel;

public abstract class ViewSearchFandomWorksListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView title;
    /**
     * The view model behind the block; null until setEntity runs.
     */
    @Bindable
    protected SearchSerpFeaturesFandomWorksListViewModel mEntity;

    /**
     * Keeps the one view that the subclass passes up.
     */
    protected ViewSearchFandomWorksListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setEntity(@Nullable SearchSerpFeaturesFandomWorksListViewModel entity);

    @Nullable
    public SearchSerpFeaturesFandomWorksListViewModel getEntity() {
        return mEntity;
    }

    @NonNull
    public static ViewSearchFandomWorksListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot controls whether root receives the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchFandomWorksListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchFandomWorksListBinding>inflateInternal(inflater, R.layout.view_search_fandom_works_list, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSearchFandomWorksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchFandomWorksListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return ViewDataBinding.<ViewSearchFandomWorksListBinding>inflateInternal(inflater, R.layout.view_search_fandom_works_list, null, false, component);
    }

    public static ViewSearchFandomWorksListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchFandomWorksListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from view_search_fandom_works_list and casts the result to
        // this type.
        return (ViewSearchFandomWorksListBinding)bind(component, view, R.layout.view_search_fandom_works_list);
    }
}
