/*
 * Declares the binding base for the view_page_last2_unfinished_column layout: it holds the six
 * child views and the LastPageViewModel variable, and leaves setViewModel to a concrete subclass.
 * All static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with that
 * layout id, the shorter forms filling in DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderBlueButton;
import com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView;
import com.talderex.book.reader.view.reader.ReaderSimilarWorksView;
import com.talderex.book.reader.viewmodel.reader.LastPageViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewPageLast2UnfinishedColumnBinding extends ViewDataBinding {
    @NonNull
    public final ReaderBlueButton btnAddToShelf;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ReaderFlowerAndVoteView flowerAndVote;
    @NonNull
    public final LinearLayout libraryInfo;
    @NonNull
    public final ReaderSimilarWorksView similarWorks;
    @NonNull
    public final TextView title;
    /**
     * Returned as is by getViewModel; stays null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected LastPageViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the view arguments supplied by the
     * concrete subclass are stored unchanged.
     */
    protected ViewPageLast2UnfinishedColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, ReaderBlueButton btnAddToShelf, TextView desc, ReaderFlowerAndVoteView flowerAndVote, LinearLayout libraryInfo, ReaderSimilarWorksView similarWorks, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToShelf = btnAddToShelf;
        this.desc = desc;
        this.flowerAndVote = flowerAndVote;
        this.libraryInfo = libraryInfo;
        this.similarWorks = similarWorks;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable LastPageViewModel viewModel);

    @Nullable
    public LastPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPageLast2UnfinishedColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ViewPageLast2UnfinishedColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPageLast2UnfinishedColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is handed this layout's id, and its result is cast to this binding type.
        return ((ViewPageLast2UnfinishedColumnBinding)inflateInternal(inflater, R.layout.view_page_last2_unfinished_column, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static ViewPageLast2UnfinishedColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewPageLast2UnfinishedColumnBinding)inflateInternal(inflater, R.layout.view_page_last2_unfinished_column, null, false, component));
    }

    /**
     * Binds an already inflated view using the default component and this layout's id.
     */
    public static ViewPageLast2UnfinishedColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPageLast2UnfinishedColumnBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ViewPageLast2UnfinishedColumnBinding)bind(component, view, R.layout.view_page_last2_unfinished_column));
    }
}
