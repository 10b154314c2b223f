/*
 * Declares the view fields and the item variable of the strongly-recommended compact card layout.
 * Static factories either inflate R.layout.card_original_list_compact_strongly_rec_item or attach
 * to a view already inflated from it. Each non-deprecated factory forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding, which returns the
 * concrete subclass for this layout. That subclass implements setItem and fills the views.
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
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;

public abstract class CardOriginalListCompactStronglyRecItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final com.talderex.book.reader.view.WorksCoverView cover;
    @NonNull
    public final com.talderex.book.reader.widget.TextView title;
    /**
     * Holds the last item passed to setItem. getItem returns it unchanged, so it is null until an
     * item is set.
     */
    @Bindable
    protected OriginalListWidgetCardEntity.OriginalListItem mItem;

    protected CardOriginalListCompactStronglyRecItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView author
        , com.talderex.book.reader.view.WorksCoverView cover
        , com.talderex.book.reader.widget.TextView title
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.cover = cover;
        this.title = title;
    }
    public abstract void setItem(@Nullable OriginalListWidgetCardEntity.OriginalListItem item);
    @Nullable
    public OriginalListWidgetCardEntity.OriginalListItem getItem() {
        return mItem;
    }
    @NonNull
    public static CardOriginalListCompactStronglyRecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListCompactStronglyRecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardOriginalListCompactStronglyRecItemBinding>inflateInternal(inflater, R.layout.card_original_list_compact_strongly_rec_item, root, attachToRoot, component);
    }
    @NonNull
    public static CardOriginalListCompactStronglyRecItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is inflated without parent layout params and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListCompactStronglyRecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardOriginalListCompactStronglyRecItemBinding>inflateInternal(inflater, R.layout.card_original_list_compact_strongly_rec_item, null, false, component);
    }
    @NonNull
    public static CardOriginalListCompactStronglyRecItemBinding bind(@NonNull View view) {
        // The view must be the root of this layout, because the cast relies on the library
        // creating this layout's binding type for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListCompactStronglyRecItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardOriginalListCompactStronglyRecItemBinding)bind(component, view, R.layout.card_original_list_compact_strongly_rec_item);
    }
}
