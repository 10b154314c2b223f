/*
 * Abstract binding for view_search_fandom_list, a search block that groups fandoms, and for the
 * view model that feeds it. It exposes the content LinearLayout, a NestedHorizontalScrollView, and
 * a FrameLayout holding a FlexboxLayout. A subclass implements setEntity and the binding pass;
 * this class stores the view model in mEntity and returns it from getEntity. inflate creates the
 * layout and bind wraps an existing one, each through ViewDataBinding with the default component
 * unless one is given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NestedHorizontalScrollView;
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomListViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewSearchFandomListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final FrameLayout fandomsContainer;
    @NonNull
    public final FlexboxLayout fandomsGroup;
    @NonNull
    public final NestedHorizontalScrollView scrollView;
    /**
     * The view model shown by this block; null until setEntity runs.
     */
    @Bindable
    protected SearchSerpFeaturesFandomListViewModel mEntity;

    /**
     * None of these four views is written by the subclass's binding pass, so whatever they show
     * has to be put there by code that uses these public fields.
     */
    protected ViewSearchFandomListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout content, FrameLayout fandomsContainer,
            FlexboxLayout fandomsGroup, NestedHorizontalScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.fandomsContainer = fandomsContainer;
        this.fandomsGroup = fandomsGroup;
        this.scrollView = scrollView;
    }

    public abstract void setEntity(@Nullable SearchSerpFeaturesFandomListViewModel entity);

    @Nullable
    public SearchSerpFeaturesFandomListViewModel getEntity() {
        return mEntity;
    }

    @NonNull
    public static ViewSearchFandomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchFandomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchFandomListBinding>inflateInternal(inflater, R.layout.view_search_fandom_list, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSearchFandomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchFandomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and left unattached.
        return ViewDataBinding.<ViewSearchFandomListBinding>inflateInternal(inflater, R.layout.view_search_fandom_list, null, false, component);
    }

    public static ViewSearchFandomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchFandomListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view_search_fandom_list on the given view and casts it to this
        // type.
        return (ViewSearchFandomListBinding)bind(component, view, R.layout.view_search_fandom_list);
    }
}
