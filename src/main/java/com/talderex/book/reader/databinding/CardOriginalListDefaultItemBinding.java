/*
 * Declares the thirteen view references of the default original-list card layout and its single
 * item variable. Static factories inflate R.layout.card_original_list_default_item or bind an
 * existing view of it. The constructor only stores views handed in by a subclass, which resolves
 * them from the inflated layout. setItem is left abstract for that subclass, which writes mItem
 * and schedules the view updates. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which delegate to ViewDataBinding.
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
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.widget.TextView;

public abstract class CardOriginalListDefaultItemBinding extends ViewDataBinding {
    /**
     * Two TextView types appear in this class. The unqualified TextView is the app's widget class
     * from the import, while author uses android.widget.TextView.
     */
    @NonNull
    public final TextView abstractText;
    @NonNull
    public final android.widget.TextView author;
    @NonNull
    public final com.talderex.book.reader.view.WorksCoverView cover;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView highlightTag;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView kind;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView progress;
    @NonNull
    public final com.talderex.book.reader.view.IconTextRoundCornerLabelView rating;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView recVoteCount;
    /**
     * roundCl is the layout's root view, so it also serves as the binding's root.
     */
    @NonNull
    public final com.talderex.book.reader.view.RoundedConstraintLayout roundCl;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView tag;
    @NonNull
    public final TextView tags;
    @NonNull
    public final com.talderex.book.reader.view.WorksTagViewGroup tagsGroup;
    @NonNull
    public final TextView title;
    @Bindable
    protected OriginalListWidgetCardEntity.OriginalListItem mItem;

    protected CardOriginalListDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView abstractText
        , android.widget.TextView author
        , com.talderex.book.reader.view.WorksCoverView cover
        , com.talderex.book.reader.view.WorksRoundTagView highlightTag
        , com.talderex.book.reader.view.WorksRoundTagView kind
        , com.talderex.book.reader.view.WorksRoundTagView progress
        , com.talderex.book.reader.view.IconTextRoundCornerLabelView rating
        , com.talderex.book.reader.view.WorksRoundTagView recVoteCount
        , com.talderex.book.reader.view.RoundedConstraintLayout roundCl
        , com.talderex.book.reader.view.WorksRoundTagView tag
        , TextView tags
        , com.talderex.book.reader.view.WorksTagViewGroup tagsGroup
        , TextView title
    ) {
        // _localFieldCount sizes the library's table of observed fields. The subclass passes 0
        // because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.abstractText = abstractText;
        this.author = author;
        this.cover = cover;
        this.highlightTag = highlightTag;
        this.kind = kind;
        this.progress = progress;
        this.rating = rating;
        this.recVoteCount = recVoteCount;
        this.roundCl = roundCl;
        this.tag = tag;
        this.tags = tags;
        this.tagsGroup = tagsGroup;
        this.title = title;
    }
    public abstract void setItem(@Nullable OriginalListWidgetCardEntity.OriginalListItem item);
    @Nullable
    public OriginalListWidgetCardEntity.OriginalListItem getItem() {
        return mItem;
    }
    @NonNull
    public static CardOriginalListDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated card is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardOriginalListDefaultItemBinding>inflateInternal(inflater, R.layout.card_original_list_default_item, root, attachToRoot, component);
    }
    @NonNull
    public static CardOriginalListDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is inflated detached and without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardOriginalListDefaultItemBinding>inflateInternal(inflater, R.layout.card_original_list_default_item, null, false, component);
    }
    @NonNull
    public static CardOriginalListDefaultItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component. The cast
        // holds only for that layout's root view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListDefaultItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardOriginalListDefaultItemBinding)bind(component, view, R.layout.card_original_list_default_item);
    }
}
