/*
 * Declares the binding for a profile promotion item: a title, a content text and an arrow, plus a
 * bindable PromotionEntity. The static inflate and bind methods all go through the
 * view_item_profile_promotion layout and return the concrete subclass, whose setData writes the
 * entity's title and content into the two text views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.profile.ProfilePromotionItemViewBinder;

public abstract class ViewItemProfilePromotionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;
    /**
     * Holds the promotion currently shown; only setData in the subclass writes it, and getData
     * returns it.
     */
    @Bindable
    protected ProfilePromotionItemViewBinder.PromotionEntity mData;

    /**
     * The subclass passes in views taken from its bindings array, and _localFieldCount is how many
     * observable fields it watches.
     */
    protected ViewItemProfilePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow
        , TextView content
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.content = content;
        this.title = title;
    }

    /**
     * Implementations store the entity and schedule a rebind instead of updating the views
     * directly.
     */
    public abstract void setData(@Nullable ProfilePromotionItemViewBinder.PromotionEntity Data);

    @Nullable
    public ProfilePromotionItemViewBinder.PromotionEntity getData() {
        return mData;
    }

    @NonNull
    public static ViewItemProfilePromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemProfilePromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for the new view, attaching
        // it to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ViewItemProfilePromotionBinding>inflateInternal(inflater, R.layout.view_item_profile_promotion, root, attachToRoot, component);
    }
    @NonNull
    public static ViewItemProfilePromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemProfilePromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<ViewItemProfilePromotionBinding>inflateInternal(inflater, R.layout.view_item_profile_promotion, null, false, component);
    }
    @NonNull
    public static ViewItemProfilePromotionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemProfilePromotionBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the data-binding library match the view to this binding type
        // before the cast.
        return (ViewItemProfilePromotionBinding)bind(component, view, R.layout.view_item_profile_promotion);
    }
}
