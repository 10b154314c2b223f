/*
 * Declares the typed handle for the second v2 award list item layout. It holds six view fields
 * (abstract info, icon, cover, description, score and title) and two bindable variables, a click
 * handler and an award item, whose setters a subclass supplies. The getters return the stored
 * fields, null until the setters run. Every inflate overload ends in inflateInternal with
 * R.layout.view_rally_award_v2_list_item2. The bind overloads wrap an existing view of that
 * layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * Callers create the binding, then set the item and handler before the next rebind shows them.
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

public abstract class ViewRallyAwardV2ListItem2Binding extends ViewDataBinding {
    @NonNull
    public final TextView abstractInfo;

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
     * Keeps the views already found in the hierarchy in final fields. _localFieldCount is passed
     * to ViewDataBinding unchanged.
     */
    protected ViewRallyAwardV2ListItem2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView abstractInfo, ImageView awardIcon,
            WorksCoverView cover, TextView desc, android.widget.TextView score, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abstractInfo = abstractInfo;
        this.awardIcon = awardIcon;
        this.cover = cover;
        this.desc = desc;
        this.score = score;
        this.title = title;
    }

    /**
     * Implementations store the handler and schedule a rebind. Until this is called,
     * getClickedHandler returns null.
     */
    public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

    @Nullable
    public WorksClickedHandler getClickedHandler() {
        return mClickedHandler;
    }

    /**
     * Implementations store the item and mark it for the next rebind. A null item clears the row's
     * text and images.
     */
    public abstract void setAwardItem(@Nullable RallyAwardListWidgetCardEntity.AwardItem awardItem);

    @Nullable
    public RallyAwardListWidgetCardEntity.AwardItem getAwardItem() {
        return mAwardItem;
    }

    @NonNull
    public static ViewRallyAwardV2ListItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates view_rally_award_v2_list_item2 and attaches it to root only when attachToRoot is
     * true; otherwise root only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static ViewRallyAwardV2ListItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_rally_award_v2_list_item2, root, attachToRoot,
                component);
    }

    @NonNull
    public static ViewRallyAwardV2ListItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRallyAwardV2ListItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the returned root has no layout parameters from a container until
        // one adds it.
        return inflateInternal(inflater, R.layout.view_rally_award_v2_list_item2, null, false, component);
    }

    public static ViewRallyAwardV2ListItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from view_rally_award_v2_list_item2.
     */
    @Deprecated
    public static ViewRallyAwardV2ListItem2Binding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewRallyAwardV2ListItem2Binding)bind(component, view, R.layout.view_rally_award_v2_list_item2);
    }
}
