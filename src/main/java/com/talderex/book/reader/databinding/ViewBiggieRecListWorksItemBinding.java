/*
 * Declares the views of one works item in a recommendation list and its two bindable variables, a
 * WorksClickedHandler and a RecWorks. Also provides static inflate and bind entry points for
 * R.layout.view_biggie_rec_list_works_item. The subclass implements both setters and decides which
 * views receive values; this class only keeps the view references and the last values set. The
 * setters can be called in either order, because each marks only its own dirty bit and the click
 * path reads both values when the tap happens.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity;

public abstract class ViewBiggieRecListWorksItemBinding extends ViewDataBinding {

    /**
     * The view references are final and assigned once by the constructor from the mapped array.
     */
    @NonNull
    public final com.talderex.book.reader.view.CornerRectedBorderLayout abstractTextContainer;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView recText;
    @NonNull
    public final android.widget.TextView worksAuthor;
    @NonNull
    public final com.talderex.book.reader.view.WorksCoverView worksCover;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView worksKind;
    @NonNull
    public final com.talderex.book.reader.view.IconTextRoundCornerLabelView worksRating;
    @NonNull
    public final com.talderex.book.reader.view.WorksRoundTagView worksTag;
    @NonNull
    public final android.widget.TextView worksTitle;
    /**
     * The handler asked to perform the item's click; it may be null.
     */
    @Bindable
    protected WorksClickedHandler mClickedHandler;
    /**
     * The works whose title, author, kind, highlight tag and cover fill the item.
     */
    @Bindable
    protected BiggieRecListWidgetCardEntity.RecWorks mBiggieWorks;
    protected ViewBiggieRecListWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talderex.book.reader.view.CornerRectedBorderLayout abstractTextContainer, android.widget.RatingBar ratingBar, android.widget.TextView recText, android.widget.TextView worksAuthor, com.talderex.book.reader.view.WorksCoverView worksCover, com.talderex.book.reader.view.WorksRoundTagView worksKind, com.talderex.book.reader.view.IconTextRoundCornerLabelView worksRating, com.talderex.book.reader.view.WorksRoundTagView worksTag, android.widget.TextView worksTitle) {
        // _localFieldCount is the number of observable fields the subclass tracks and is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.abstractTextContainer = abstractTextContainer;
        this.ratingBar = ratingBar;
        this.recText = recText;
        this.worksAuthor = worksAuthor;
        this.worksCover = worksCover;
        this.worksKind = worksKind;
        this.worksRating = worksRating;
        this.worksTag = worksTag;
        this.worksTitle = worksTitle;
    }
    /**
     * Implementations store the handler and schedule a rebind rather than updating views
     * immediately.
     */
    public abstract void setClickedHandler(@Nullable WorksClickedHandler ClickedHandler);
    @Nullable
    public WorksClickedHandler getClickedHandler() {
        return mClickedHandler;
    }
    /**
     * Implementations store the works; passing null leaves the bound text views with null text on
     * the next pass.
     */
    public abstract void setBiggieWorks(@Nullable BiggieRecListWidgetCardEntity.RecWorks BiggieWorks);
    @Nullable
    public BiggieRecListWidgetCardEntity.RecWorks getBiggieWorks() {
        return mBiggieWorks;
    }
    @NonNull
    public static ViewBiggieRecListWorksItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieRecListWorksItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewBiggieRecListWorksItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_biggie_rec_list_works_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewBiggieRecListWorksItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieRecListWorksItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewBiggieRecListWorksItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_biggie_rec_list_works_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewBiggieRecListWorksItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewBiggieRecListWorksItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ViewBiggieRecListWorksItemBinding)bind(bindingComponent, view, R.layout.view_biggie_rec_list_works_item);
    }
}
