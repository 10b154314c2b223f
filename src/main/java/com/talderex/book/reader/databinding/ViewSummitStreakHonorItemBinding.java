/*
 * Declares the data-binding class for the view_summit_streak_honor_item layout, exposing its icon
 * and rally_honor_item views. Every static method ends in a ViewDataBinding helper that inflates
 * or binds that fixed layout and casts the result to this type. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewSummitStreakHonorItemBinding extends ViewDataBinding {
    public final ImageView icon;

    public final ConstraintLayout rallyHonorItem;

    protected ViewSummitStreakHonorItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView icon, ConstraintLayout rallyHonorItem) {
        // The binding component, root and local field count are passed through to ViewDataBinding
        // unchanged; this class only keeps the two view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rallyHonorItem = rallyHonorItem;
    }

    public static ViewSummitStreakHonorItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent supplies the component, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSummitStreakHonorItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the fixed layout ID into root, attaching only if attachToRoot
        // is true, and returns the binding for it typed by the explicit type argument.
        return ViewDataBinding.<ViewSummitStreakHonorItemBinding>inflateInternal(inflater, R.layout.view_summit_streak_honor_item, root, attachToRoot, component);
    }

    public static ViewSummitStreakHonorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSummitStreakHonorItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null root with no attaching gives a detached view that the caller must add to a
        // container.
        return ViewDataBinding.<ViewSummitStreakHonorItemBinding>inflateInternal(inflater, R.layout.view_summit_streak_honor_item, null, false, component);
    }

    public static ViewSummitStreakHonorItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSummitStreakHonorItemBinding bind(View view, Object component) {
        // The cast relies on the binding that ViewDataBinding finds for this view and layout ID
        // being of this class.
        return (ViewSummitStreakHonorItemBinding)bind(component, view, R.layout.view_summit_streak_honor_item);
    }
}
