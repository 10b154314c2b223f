/*
 * Declares the binding for a profile item that shows a fanfiction original work as an image, a
 * title and an arrow, holding references to those views and a bindable FanfictionEntity. The
 * static inflate and bind methods all go through the view_item_profile_fanfiction_original_works
 * layout, and the concrete subclass they return implements setData, which writes the entity's
 * title to the title view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.profile.ProfileHeaderFanfictionOriginalWorksItemViewBinder;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewItemProfileFanfictionOriginalWorksBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    /**
     * Holds the item currently shown; it is written only through the subclass's setData and read
     * back by getData.
     */
    @Bindable
    protected ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity mData;

    /**
     * The view references come from the subclass, which pulls them out of the array built from the
     * inflated layout; _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ViewItemProfileFanfictionOriginalWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow
        , ImageView image
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.image = image;
        this.title = title;
    }

    /**
     * Implementations store the entity and schedule a rebind, so the views update on the next
     * binding pass rather than at once.
     */
    public abstract void setData(@Nullable ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity Data);

    @Nullable
    public ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity getData() {
        return mData;
    }

    @NonNull
    public static ViewItemProfileFanfictionOriginalWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, for callers that have none of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemProfileFanfictionOriginalWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it, adding the
        // view to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ViewItemProfileFanfictionOriginalWorksBinding>inflateInternal(inflater, R.layout.view_item_profile_fanfiction_original_works, root, attachToRoot, component);
    }
    @NonNull
    public static ViewItemProfileFanfictionOriginalWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemProfileFanfictionOriginalWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the new view gets no layout params from a container and is not attached
        // to one.
        return androidx.databinding.ViewDataBinding.<ViewItemProfileFanfictionOriginalWorksBinding>inflateInternal(inflater, R.layout.view_item_profile_fanfiction_original_works, null, false, component);
    }
    @NonNull
    public static ViewItemProfileFanfictionOriginalWorksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemProfileFanfictionOriginalWorksBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the data-binding library check that the view was inflated from this
        // layout before the cast.
        return (ViewItemProfileFanfictionOriginalWorksBinding)bind(component, view, R.layout.view_item_profile_fanfiction_original_works);
    }
}
