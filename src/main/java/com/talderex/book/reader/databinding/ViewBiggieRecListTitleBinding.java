/*
 * Declares the views and the bindable RecTitle of the rec-list title layout, along with static
 * entry points that inflate or bind it. The concrete subclass implements setRecTitle and the
 * binding pass. Inflation always uses R.layout.view_biggie_rec_list_title, and the overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity;

public abstract class ViewBiggieRecListTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleLinkText;
    /**
     * Holds the last value given to setRecTitle; getRecTitle returns it unchanged, including null.
     */
    @Bindable
    protected BiggieRecListWidgetCardEntity.RecTitle mRecTitle;
    protected ViewBiggieRecListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title, android.widget.TextView titleLinkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.titleLinkText = titleLinkText;
    }
    /**
     * Implementations store the title, mark it dirty and schedule a rebind rather than updating
     * the views at once.
     */
    public abstract void setRecTitle(@Nullable BiggieRecListWidgetCardEntity.RecTitle RecTitle);
    @Nullable
    public BiggieRecListWidgetCardEntity.RecTitle getRecTitle() {
        return mRecTitle;
    }
    @NonNull
    public static ViewBiggieRecListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieRecListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBiggieRecListTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_biggie_rec_list_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewBiggieRecListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieRecListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (ViewBiggieRecListTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_biggie_rec_list_title, null, false, bindingComponent);
    }
    @NonNull
    public static ViewBiggieRecListTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieRecListTitleBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout; the cast relies on the view
        // coming from view_biggie_rec_list_title.
        return (ViewBiggieRecListTitleBinding)bind(bindingComponent, view, R.layout.view_biggie_rec_list_title);
    }
}
