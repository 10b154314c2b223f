/*
 * Declares the data-binding wrapper for card_long_review_item: three TextView children plus one
 * bindable variable, item. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, and the result is typed as this abstract class.
 * CardLongReviewItemBindingImpl supplies setItem and copies the item's fields into the views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.LongReviewWidgetCardEntity;

public abstract class CardLongReviewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvAbstract;

    @Bindable
    protected LongReviewWidgetCardEntity.LongReviewItem mItem;

    protected CardLongReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView name, TextView title, TextView tvAbstract) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.title = title;
        this.tvAbstract = tvAbstract;
    }

    /**
     * The implementation stores the item and schedules a rebind. Null is accepted and clears the
     * bound texts on the next pass.
     */
    public abstract void setItem(@Nullable LongReviewWidgetCardEntity.LongReviewItem item);

    @Nullable
    public LongReviewWidgetCardEntity.LongReviewItem getItem() {
        // Returns the last value passed to setItem, or null before any call.
        return mItem;
    }

    @NonNull
    public static CardLongReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; the deprecated overload below takes an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardLongReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<CardLongReviewItemBinding>inflateInternal(inflater, R.layout.card_long_review_item, root, attachToRoot, component);
    }

    @NonNull
    public static CardLongReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardLongReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardLongReviewItemBinding>inflateInternal(inflater, R.layout.card_long_review_item, null, false, component);
    }

    @NonNull
    public static CardLongReviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardLongReviewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library call returns the base ViewDataBinding for
        // whatever layout id it is given.
        return (CardLongReviewItemBinding)bind(component, view, R.layout.card_long_review_item);
    }
}
