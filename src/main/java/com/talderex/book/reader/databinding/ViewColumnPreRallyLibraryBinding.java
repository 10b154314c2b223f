/*
 * Declares the abstract binding for the view_column_pre_rally_library layout: it exposes the count
 * text and the two list containers as fields, keeps the bound ColumnPreRallyLibraryInfoViewModel,
 * and offers static inflate and bind factories. Each convenience overload forwards to a deprecated
 * overload with DataBindingUtil's default component, and that overload calls ViewDataBinding's
 * inflateInternal or bind with this layout id. A subclass supplies setViewModel and the work of
 * pushing model values into the views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel;

public abstract class ViewColumnPreRallyLibraryBinding extends ViewDataBinding {
    @NonNull
    public final TextView addCount;
    @NonNull
    public final LinearLayout avatarList;
    @NonNull
    public final LinearLayout userList;
    /**
     * Protected so that the subclass's setViewModel can store the model here; it stays null until
     * a model is set, and getViewModel returns it as is.
     */
    @Bindable
    protected ColumnPreRallyLibraryInfoViewModel mViewModel;

    /**
     * The views arrive already located by the subclass, and _localFieldCount is how many
     * observable fields the subclass will watch.
     */
    protected ViewColumnPreRallyLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCount, LinearLayout avatarList, LinearLayout userList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCount = addCount;
        this.avatarList = avatarList;
        this.userList = userList;
    }

    public abstract void setViewModel(@Nullable ColumnPreRallyLibraryInfoViewModel viewModel);

    @Nullable
    public ColumnPreRallyLibraryInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parent is used only when inflateInternal creates the view, and attachToRoot decides
     * whether the new view is added to it.
     */
    public static ViewColumnPreRallyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewColumnPreRallyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewColumnPreRallyLibraryBinding>inflateInternal(inflater, R.layout.view_column_pre_rally_library, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to add the returned root to
     * a container itself.
     */
    public static ViewColumnPreRallyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewColumnPreRallyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewColumnPreRallyLibraryBinding>inflateInternal(inflater, R.layout.view_column_pre_rally_library, null, false, component);
    }

    public static ViewColumnPreRallyLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewColumnPreRallyLibraryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, because bind is handed this
        // layout id to choose the binding.
        return (ViewColumnPreRallyLibraryBinding)bind(component, view, R.layout.view_column_pre_rally_library);
    }
}
