/*
 * Declares the view references for the essay card of the original list and two bindable variables:
 * a WorksClickedHandler and an OriginalListItem essay. Factories inflate
 * R.layout.card_original_list_essay_item or bind to a view from it. The constructor only stores
 * views supplied by a subclass. Both setters are abstract, so storing the values and updating the
 * views happen in that subclass. Non-deprecated factories forward with
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that call ViewDataBinding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.view.EssayFavouriteCountView;
import com.talderex.book.reader.widget.TextView;

public abstract class CardOriginalListEssayItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView abstractText;
    /**
     * author and title use android.widget.TextView, while abstractText uses the app's TextView
     * from the import.
     */
    @NonNull
    public final android.widget.TextView author;
    @NonNull
    public final ImageView essayActivityIcon;
    @NonNull
    public final EssayFavouriteCountView essayFav;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView essayHighlightTag;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView essayKind;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView essayTag;
    @NonNull
    public final android.widget.TextView title;
    /**
     * getClickedHandler returns this field as stored, and it is null until assigned.
     */
    @Bindable
    protected WorksClickedHandler mClickedHandler;
    /**
     * getEssay returns this field directly, and it is null until assigned.
     */
    @Bindable
    protected OriginalListWidgetCardEntity.OriginalListItem mEssay;

    protected CardOriginalListEssayItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView abstractText
        , android.widget.TextView author
        , ImageView essayActivityIcon
        , EssayFavouriteCountView essayFav
        , com.talderex.book.reader.view.WorksRoundTagView essayHighlightTag
        , com.talderex.book.reader.view.WorksRoundTagView essayKind
        , com.talderex.book.reader.view.WorksRoundTagView essayTag
        , android.widget.TextView title
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.abstractText = abstractText;
        this.author = author;
        this.essayActivityIcon = essayActivityIcon;
        this.essayFav = essayFav;
        this.essayHighlightTag = essayHighlightTag;
        this.essayKind = essayKind;
        this.essayTag = essayTag;
        this.title = title;
    }
    /**
     * Left to the subclass, as is setEssay. The base class never writes either variable itself.
     */
    public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);
    @Nullable
    public WorksClickedHandler getClickedHandler() {
        return mClickedHandler;
    }
    public abstract void setEssay(@Nullable OriginalListWidgetCardEntity.OriginalListItem essay);
    @Nullable
    public OriginalListWidgetCardEntity.OriginalListItem getEssay() {
        return mEssay;
    }
    @NonNull
    public static CardOriginalListEssayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the card is added to root; with false, root only provides layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListEssayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardOriginalListEssayItemBinding>inflateInternal(inflater, R.layout.card_original_list_essay_item, root, attachToRoot, component);
    }
    @NonNull
    public static CardOriginalListEssayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card is detached and has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListEssayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardOriginalListEssayItemBinding>inflateInternal(inflater, R.layout.card_original_list_essay_item, null, false, component);
    }
    @NonNull
    public static CardOriginalListEssayItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout. The cast to this type holds only for
        // that layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardOriginalListEssayItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardOriginalListEssayItemBinding)bind(component, view, R.layout.card_original_list_essay_item);
    }
}
