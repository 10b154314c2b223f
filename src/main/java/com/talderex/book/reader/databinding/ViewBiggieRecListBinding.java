/*
 * Abstract binding for view_biggie_rec_list. It has no child view fields and one nullable
 * BiggieRecListWidgetCardEntity variable. Each inflate and bind overload passes that layout id to
 * inflateInternal or bind and casts the result to this type. The short forms supply
 * DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBiggieRecListBinding extends ViewDataBinding {

    /**
     * The local field count is passed up unchanged.
     */
    protected ViewBiggieRecListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root is non-null in this form; attachToRoot decides whether the view is added to it.
     */
    public static ViewBiggieRecListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieRecListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBiggieRecListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talderex.book.reader.R.layout.view_biggie_rec_list, root, attachToRoot, bindingComponent);
    }

    public static ViewBiggieRecListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieRecListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root is not attached.
        return (ViewBiggieRecListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talderex.book.reader.R.layout.view_biggie_rec_list, null, false, bindingComponent);
    }

    public static ViewBiggieRecListBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBiggieRecListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from view_biggie_rec_list.
        return (ViewBiggieRecListBinding)bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_biggie_rec_list);
    }

    /**
     * The concrete class implements this setter, and the getter below returns the value it stores.
     */
    public abstract void setBiggieRecList(@Nullable com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity biggieRecList);

    @Nullable
    public com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity getBiggieRecList() {
        return mBiggieRecList;
    }

  @Bindable
  @Nullable
  protected com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity mBiggieRecList;
}
