/*
 * Declares the views and the bound recommendation item for the recommend-item card layout. It also
 * offers static ways to inflate that layout or to bind one that is already inflated. Each factory
 * ends in the data binding library, which picks the concrete subclass; the overloads without a
 * component argument pass the library's default component. The subclass's setItem stores the item,
 * and getItem reads it back.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.recommend.RecommendItem;
import com.talderex.book.reader.view.OriginalListWorksDefaultItemView;

public abstract class CardOriginalListRecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView notInterested;
    @NonNull
    public final ConstraintLayout reason;
    @NonNull
    public final ConstraintLayout roundCl;
    @NonNull
    public final OriginalListWorksDefaultItemView worksItem;
    @Bindable
    protected RecommendItem mItem;

    /**
     * Views arrive in a fixed positional order, so a subclass must pass them in exactly this
     * sequence.
     */
    protected CardOriginalListRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView notInterested, ConstraintLayout reason, ConstraintLayout roundCl, OriginalListWorksDefaultItemView worksItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notInterested = notInterested;
        this.reason = reason;
        this.roundCl = roundCl;
        this.worksItem = worksItem;
    }

    public static CardOriginalListRecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardOriginalListRecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id given here decides which concrete binding the library builds and which
        // views the bindings array contains.
        return ViewDataBinding.<CardOriginalListRecommendItemBinding>inflateInternal(inflater, R.layout.card_original_list_recommend_item, root, attachToRoot, component);
    }

    public static CardOriginalListRecommendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardOriginalListRecommendItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root to a view
        // hierarchy itself.
        return ViewDataBinding.<CardOriginalListRecommendItemBinding>inflateInternal(inflater, R.layout.card_original_list_recommend_item, null, false, component);
    }

    public static CardOriginalListRecommendItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardOriginalListRecommendItemBinding bind(View view, Object component) {
        // The view must be the root of card_original_list_recommend_item, because the result is
        // cast to this type.
        return (CardOriginalListRecommendItemBinding) bind(component, view, R.layout.card_original_list_recommend_item);
    }

    public abstract void setItem(@Nullable RecommendItem item);

    @Nullable
    public RecommendItem getItem() {
        return mItem;
    }
}
