/*
 * Declares the views and the view-model variable of a last-page layout, together with the static
 * inflate and bind entry points. Two fields, buttons and lastPageSeriesCardView, hold bindings of
 * included layouts rather than plain views, so their child views are reached through those nested
 * bindings. setViewModel is abstract, so the concrete binding decides how a new view model is
 * stored and applied, while getViewModel returns whatever mViewModel currently holds. As with the
 * other bindings, the overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.reader.LastPageViewModel;

public abstract class ViewPageLast2FinalizedBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPageLast2ItemMarkAndCommentBinding buttons;
    @NonNull
    public final com.talderex.book.reader.widget.TextView desc;
    @NonNull
    public final com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView flowerAndVote;
    @NonNull
    public final ViewSeriesCardBinding lastPageSeriesCardView;
    @NonNull
    public final com.talderex.book.reader.view.reader.ReaderSimilarWorksView similarWorks;
    @NonNull
    public final com.talderex.book.reader.widget.TextView title;
    // variables
    @Bindable
    protected LastPageViewModel mViewModel;
    /**
     * The included bindings are stored exactly as passed in and are not created here; their order
     * in the parameter list must match the assignments below.
     */
    protected ViewPageLast2FinalizedBinding(@NonNull Object _bindingComponent, @NonNull android.view.View _root,
        int _localFieldCount, ViewPageLast2ItemMarkAndCommentBinding buttons,
        com.talderex.book.reader.widget.TextView desc, com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView flowerAndVote,
        ViewSeriesCardBinding lastPageSeriesCardView,
        com.talderex.book.reader.view.reader.ReaderSimilarWorksView similarWorks,
        com.talderex.book.reader.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.desc = desc;
        this.flowerAndVote = flowerAndVote;
        this.lastPageSeriesCardView = lastPageSeriesCardView;
        this.similarWorks = similarWorks;
        this.title = title;
    }
    //getters
    public LastPageViewModel getViewModel() {
        // Returns null until a view model has been set, since nothing in this class assigns
        // mViewModel.
        return mViewModel;
    }
    //setters
    public abstract void setViewModel(@Nullable LastPageViewModel viewModel);
    @NonNull
    public static ViewPageLast2FinalizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageLast2FinalizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates by layout id and returns the binding the library builds for
        // that layout; the cast relies on the layout mapping to a subclass of this type.
        return (ViewPageLast2FinalizedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_page_last2_finalized, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPageLast2FinalizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageLast2FinalizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Nothing is attached here, so the caller must add the returned root view to a parent.
        return (ViewPageLast2FinalizedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_page_last2_finalized, null, false, bindingComponent);
    }
    @NonNull
    public static ViewPageLast2FinalizedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageLast2FinalizedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree; the layout id tells the library which concrete
        // binding to build.
        return (ViewPageLast2FinalizedBinding)bind(bindingComponent, view, R.layout.view_page_last2_finalized);
    }
}
