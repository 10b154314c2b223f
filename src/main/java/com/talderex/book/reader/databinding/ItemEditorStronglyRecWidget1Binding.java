/*
 * Declares the three bound views and the item variable of the item_editor_strongly_rec_widget_1
 * layout, and leaves setItem to a concrete subclass. Static inflate and bind methods create or
 * attach bindings for that layout. The overloads without a component pass the default
 * DataBindingComponent on to the deprecated variants, which do the inflating or binding.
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
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

abstract public class ItemEditorStronglyRecWidget1Binding extends ViewDataBinding {
    /**
     * Holds the strongly recommended entry shown by this item. Only setItem assigns it, so getItem
     * returns null until setItem is called.
     */
    @Bindable
    protected StronglyRecWidgetCardEntity.StronglyRecData mItem;

    @NonNull
    public final TextView abstractText;

    @NonNull
    public final WorksCoverView cover;

    @NonNull
    public final TextView title;

    /**
     * The three views come from the layout and are fixed for the life of the binding.
     */
    protected ItemEditorStronglyRecWidget1Binding(Object bindingComponent, View root, int localFieldCount
        , TextView abstractText, WorksCoverView cover, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.abstractText = abstractText;
        this.cover = cover;
        this.title = title;
    }

    @Nullable
    public StronglyRecWidgetCardEntity.StronglyRecData getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable StronglyRecWidgetCardEntity.StronglyRecData Item);

    @NonNull
    public static ItemEditorStronglyRecWidget1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemEditorStronglyRecWidget1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id always producing a binding of this type.
        return (ItemEditorStronglyRecWidget1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_editor_strongly_rec_widget_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEditorStronglyRecWidget1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEditorStronglyRecWidget1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the view detached, with no parent layout
        // params.
        return (ItemEditorStronglyRecWidget1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_editor_strongly_rec_widget_1, null, false, bindingComponent);
    }

    @NonNull
    public static ItemEditorStronglyRecWidget1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEditorStronglyRecWidget1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to an already inflated view, which must come from this same layout.
        return (ItemEditorStronglyRecWidget1Binding)bind(bindingComponent, view, R.layout.item_editor_strongly_rec_widget_1);
    }


}
