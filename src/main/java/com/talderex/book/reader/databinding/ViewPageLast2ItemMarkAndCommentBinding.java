/*
 * Declares the abstract binding for the view_page_last2_item_mark_and_comment layout, which holds
 * a bindable LastPageViewModel. Subclasses implement setViewModel. The static inflate and bind
 * overloads pass this layout's id to ViewDataBinding.inflateInternal or bind. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewPageLast2ItemMarkAndCommentBinding extends ViewDataBinding {
    @Bindable
    protected com.talderex.book.reader.viewmodel.reader.LastPageViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass can register.
     */
    protected ViewPageLast2ItemMarkAndCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.talderex.book.reader.viewmodel.reader.LastPageViewModel viewModel);

    @Nullable
    public com.talderex.book.reader.viewmodel.reader.LastPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPageLast2ItemMarkAndCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageLast2ItemMarkAndCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPageLast2ItemMarkAndCommentBinding>inflateInternal(inflater, R.layout.view_page_last2_item_mark_and_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPageLast2ItemMarkAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageLast2ItemMarkAndCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view, so the root's layout
        // params from a parent are not applied.
        return ViewDataBinding.<ViewPageLast2ItemMarkAndCommentBinding>inflateInternal(inflater, R.layout.view_page_last2_item_mark_and_comment, null, false, component);
    }
    public static ViewPageLast2ItemMarkAndCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPageLast2ItemMarkAndCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from this layout.
        return (ViewPageLast2ItemMarkAndCommentBinding)bind(component, view, R.layout.view_page_last2_item_mark_and_comment);
    }
}
