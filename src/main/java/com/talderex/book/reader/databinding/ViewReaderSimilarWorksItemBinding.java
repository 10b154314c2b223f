/*
 * Declares the data-binding base for one similar-works item: five public view fields, the bindable
 * works model and static entry points that inflate or bind the item layout. A subclass does the
 * concrete binding: it implements setWorks and pushes the model's values to these views. The
 * inflate and bind overloads without a component use the default DataBindingComponent and delegate
 * to the deprecated overloads that take one.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.reader.ReaderSimilarWorksView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewReaderSimilarWorksItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView authorTag;

    @NonNull
    public final WorksCoverView cover;

    @NonNull
    public final TextView promotionText;

    @NonNull
    public final TextView title;

    @Bindable
    protected ReaderSimilarWorksView.SimilarWorksViewModel mWorks;

    /**
     * _localFieldCount is the number of observable listener slots the subclass needs; the view
     * arguments are stored as given.
     */
    protected ViewReaderSimilarWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView author, TextView authorTag, WorksCoverView cover, TextView promotionText,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.authorTag = authorTag;
        this.cover = cover;
        this.promotionText = promotionText;
        this.title = title;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setWorks(@Nullable ReaderSimilarWorksView.SimilarWorksViewModel works);

    @Nullable
    public ReaderSimilarWorksView.SimilarWorksViewModel getWorks() {
        return mWorks;
    }

    @NonNull
    public static ViewReaderSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewReaderSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the item layout and returns the binding built for it, and the
        // cast only fixes the static type.
        return ((ViewReaderSimilarWorksItemBinding)ViewDataBinding.<ViewReaderSimilarWorksItemBinding>inflateInternal(inflater, R.layout.view_reader_similar_works_item, parent, attachToParent, component));
    }
    @NonNull
    public static ViewReaderSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewReaderSimilarWorksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewReaderSimilarWorksItemBinding)ViewDataBinding.<ViewReaderSimilarWorksItemBinding>inflateInternal(inflater, R.layout.view_reader_similar_works_item, null, false, component));
    }
    @NonNull
    public static ViewReaderSimilarWorksItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewReaderSimilarWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from the item layout instead of inflating
        // a new one.
        return (ViewReaderSimilarWorksItemBinding)bind(component, view, R.layout.view_reader_similar_works_item);
    }
}
