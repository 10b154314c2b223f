/*
 * Declares the typed handle for the award list item layout. It holds five view fields (icon,
 * cover, description, score and title) and two bindable variables, a click handler and an award
 * item, whose setters a subclass supplies. Every inflate overload ends in inflateInternal with
 * R.layout.view_rally_award_list_item. The bind overloads wrap a view already built from that
 * layout. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * Callers inflate or bind first, then set the item and handler; the subclass turns those values
 * into view updates on the next rebind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewRallyAwardListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView awardIcon;

    @NonNull
    public final WorksCoverView cover;

    @NonNull
    public final TextView desc;

    @NonNull
    public final android.widget.TextView score;

    @NonNull
    public final TextView title;

    @Bindable
    protected WorksClickedHandler mClickedHandler;

    @Bindable
    protected RallyAwardListWidgetCardEntity.AwardItem mAwardItem;

    /**
     * Takes views already located in the inflated hierarchy and keeps them in final fields.
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ViewRallyAwardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView awardIcon, WorksCoverView cover, TextView desc, android.widget.TextView score,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardIcon = awardIcon;
        this.cover = cover;
        this.desc = desc;
        this.score = score;
        this.title = title;
    }

    /**
     * Implementations store the handler and schedule a rebind. getClickedHandler only returns the
     * stored field, so it reads null until this is called.
     */
    public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

    @Nullable
    public WorksClickedHandler getClickedHandler() {
        return mClickedHandler;
    }

    public abstract void setAwardItem(@Nullable RallyAwardListWidgetCardEntity.AwardItem awardItem);

    @Nullable
    public RallyAwardListWidgetCardEntity.AwardItem getAwardItem() {
        return mAwardItem;
    }

    @NonNull
    public static ViewRallyAwardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates view_rally_award_list_item and attaches it to root only when attachToRoot is true.
     * Otherwise root only supplies layout parameters, and the caller must add the returned root
     * view.
     */
    @NonNull
    @Deprecated
    public static ViewRallyAwardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_rally_award_list_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static ViewRallyAwardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRallyAwardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_rally_award_list_item, null, false, component);
    }

    /**
     * The cast in the two-argument overload assumes the view was inflated from
     * view_rally_award_list_item.
     */
    public static ViewRallyAwardListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRallyAwardListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewRallyAwardListItemBinding)bind(component, view, R.layout.view_rally_award_list_item);
    }
}
