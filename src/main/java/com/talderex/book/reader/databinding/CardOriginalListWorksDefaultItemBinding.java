/*
 * Declares the thirteen views and the bound WorksV1 item of the default works-item card layout. It
 * offers static ways to inflate that layout or to bind one that is already inflated. Every factory
 * goes through the data binding library, which creates the concrete subclass; overloads without a
 * component argument use the library's default component. The subclass implements setItem and
 * decides which views the item fills, and getItem returns the item last stored.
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
import com.talderex.book.reader.entity.WorksV1;
import com.talderex.book.reader.view.IconTextRoundCornerLabelView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.view.WorksTagViewGroup;
import com.talderex.book.reader.widget.TextView;

public abstract class CardOriginalListWorksDefaultItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView abstractText;
    @NonNull
    public final TextView author;
    @NonNull
    public final WorksCoverView cover;
    @NonNull
    public final TextView price;
    @NonNull
    public final WorksRankInfoView rankInfoRec;
    @NonNull
    public final IconTextRoundCornerLabelView rating;
    @NonNull
    public final TextView reason;
    @NonNull
    public final WorksRoundTagView recVoteCount;
    @NonNull
    public final WorksRoundTagView tag0;
    @NonNull
    public final WorksRoundTagView tag1;
    @NonNull
    public final WorksRoundTagView tag2;
    @NonNull
    public final WorksTagViewGroup tagsGroup;
    @NonNull
    public final TextView title;
    /**
     * Set by the subclass's setItem; stays null until an item is bound.
     */
    @Bindable
    protected WorksV1 mItem;

    /**
     * The views are taken by position, so the subclass must pass its arguments in this exact order
     * or views land in the wrong fields.
     */
    protected CardOriginalListWorksDefaultItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView abstractText, TextView author, WorksCoverView cover,
            TextView price, WorksRankInfoView rankInfoRec, IconTextRoundCornerLabelView rating,
            TextView reason, WorksRoundTagView recVoteCount, WorksRoundTagView tag0,
            WorksRoundTagView tag1, WorksRoundTagView tag2, WorksTagViewGroup tagsGroup,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abstractText = abstractText;
        this.author = author;
        this.cover = cover;
        this.price = price;
        this.rankInfoRec = rankInfoRec;
        this.rating = rating;
        this.reason = reason;
        this.recVoteCount = recVoteCount;
        this.tag0 = tag0;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tagsGroup = tagsGroup;
        this.title = title;
    }

    @NonNull
    public static CardOriginalListWorksDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardOriginalListWorksDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation happens in the library, which maps the layout's views and builds the subclass
        // for this layout id.
        return ViewDataBinding
                .<CardOriginalListWorksDefaultItemBinding>inflateInternal(inflater,
                        R.layout.card_original_list_works_default_item,
                        root, attachToRoot, component);
    }

    @NonNull
    public static CardOriginalListWorksDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardOriginalListWorksDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller places the root itself and
        // no parent layout params are applied to it.
        return ViewDataBinding
                .<CardOriginalListWorksDefaultItemBinding>inflateInternal(inflater,
                        R.layout.card_original_list_works_default_item,
                        null, false, component);
    }

    @NonNull
    public static CardOriginalListWorksDefaultItemBinding bind(@NonNull View view) {
        // Uses the library's default component, the same one the inflate overloads fall back to.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardOriginalListWorksDefaultItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view, which must be the root of card_original_list_works_default_item
        // because the result is cast to this type.
        return (CardOriginalListWorksDefaultItemBinding) bind(component, view,
                R.layout.card_original_list_works_default_item);
    }

    /**
     * Implementations store the item in mItem so that getItem returns it.
     */
    public abstract void setItem(@Nullable WorksV1 item);

    @Nullable
    public WorksV1 getItem() {
        return mItem;
    }
}
