/*
 * Declares the views of one entry in a ranked works list and its two bindable variables, a
 * WorksClickedHandler and a BiggieWorksRankingItem. Also provides static inflate and bind entry
 * points for R.layout.view_biggie_works_list_item. The concrete subclass implements the two
 * setters and the binding pass. This class keeps the view references, which the constructor
 * assigns once, and the last values set, which the getters return unchanged.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.BiggieWorksRankingItem;

public abstract class ViewBiggieWorksListItemBinding extends ViewDataBinding {

    /**
     * The constructor parameters follow the same order as these eleven fields, so a subclass must
     * pass the views in exactly that order.
     */
    @NonNull
    public final android.widget.ImageView badgeBg;
    @NonNull
    public final android.widget.TextView biggieRatingTitle;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView worksAuthor;
    @NonNull
    public final com.talderex.book.reader.view.WorksCoverView worksCover;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView worksKind;
    @NonNull
    public final android.widget.TextView worksRank;
    @NonNull
    public final com.talderex.book.reader.view.BiggieRankingIconView worksRankingIcon;
    @NonNull
    public final android.widget.TextView worksRankingInfo;
    @NonNull
    public final com.talderex.book.reader.view.IconTextRoundCornerLabelView worksRating;
    @NonNull
    public final android.widget.TextView worksTitle;
    /**
     * The handler for a tap on the entry; null is allowed.
     */
    @Bindable
    protected WorksClickedHandler mClickedHandler;
    /**
     * The ranking item shown by the entry; unlike the rec-list item, this is a
     * BiggieWorksRankingItem rather than a RecWorks.
     */
    @Bindable
    protected BiggieWorksRankingItem mBiggieWorks;
    protected ViewBiggieWorksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badgeBg, android.widget.TextView biggieRatingTitle, android.widget.RatingBar ratingBar, android.widget.TextView worksAuthor, com.talderex.book.reader.view.WorksCoverView worksCover, com.talderex.book.reader.view.WorksRoundTagView worksKind, android.widget.TextView worksRank, com.talderex.book.reader.view.BiggieRankingIconView worksRankingIcon, android.widget.TextView worksRankingInfo, com.talderex.book.reader.view.IconTextRoundCornerLabelView worksRating, android.widget.TextView worksTitle) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens
        // to.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeBg = badgeBg;
        this.biggieRatingTitle = biggieRatingTitle;
        this.ratingBar = ratingBar;
        this.worksAuthor = worksAuthor;
        this.worksCover = worksCover;
        this.worksKind = worksKind;
        this.worksRank = worksRank;
        this.worksRankingIcon = worksRankingIcon;
        this.worksRankingInfo = worksRankingInfo;
        this.worksRating = worksRating;
        this.worksTitle = worksTitle;
    }
    /**
     * Implementations store the handler and schedule a rebind instead of updating views directly.
     */
    public abstract void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler);
    @Nullable
    public WorksClickedHandler getClickedHandler() {
        return mClickedHandler;
    }
    /**
     * Same contract for the ranking item; getBiggieWorks returns whatever was last stored,
     * including null.
     */
    public abstract void setBiggieWorks(@Nullable BiggieWorksRankingItem BiggieWorks);
    @Nullable
    public BiggieWorksRankingItem getBiggieWorks() {
        return mBiggieWorks;
    }
    @NonNull
    public static ViewBiggieWorksListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieWorksListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; with attachToRoot true, the inflated view is added to root.
        return (ViewBiggieWorksListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_biggie_works_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewBiggieWorksListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieWorksListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view gets no layout parameters from one and is not attached, so
        // the caller must add it.
        return (ViewBiggieWorksListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_biggie_works_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewBiggieWorksListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieWorksListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ViewBiggieWorksListItemBinding)bind(bindingComponent, view, R.layout.view_biggie_works_list_item);
    }
}
