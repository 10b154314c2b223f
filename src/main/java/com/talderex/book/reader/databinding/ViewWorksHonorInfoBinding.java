/*
 * Declares the four views of the honor-info layout (author, cover, honor count and works title)
 * and a bindable WorksHonorInfo data field, with static inflate and bind factories for that
 * layout. The overloads without a component supply the default one and forward to the deprecated
 * versions. Those versions pass the fixed layout resource to the data-binding library, which
 * returns the concrete subclass. Subclasses implement setData, and getData returns the stored
 * value.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.WorksHonorInfo;

public abstract class ViewWorksHonorInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.talderex.book.reader.widget.TextView author;
    @NonNull
    public final com.talderex.book.reader.view.WorksCoverView cover;
    @NonNull
    public final com.talderex.book.reader.widget.TextView honorCount;
    @NonNull
    public final com.talderex.book.reader.widget.TextView worksTitle;
    @Bindable
    protected WorksHonorInfo mData;

    protected ViewWorksHonorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talderex.book.reader.widget.TextView author
        , com.talderex.book.reader.view.WorksCoverView cover
        , com.talderex.book.reader.widget.TextView honorCount
        , com.talderex.book.reader.widget.TextView worksTitle
    ) {
        // The local field count tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.cover = cover;
        this.honorCount = honorCount;
        this.worksTitle = worksTitle;
    }
    public abstract void setData(@Nullable WorksHonorInfo Data);
    @Nullable
    public WorksHonorInfo getData() {
        return mData;
    }

    @NonNull
    public static ViewWorksHonorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWorksHonorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewWorksHonorInfoBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_works_honor_info, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWorksHonorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWorksHonorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with a null parent and leaves the view unattached.
        return androidx.databinding.ViewDataBinding.<ViewWorksHonorInfoBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_works_honor_info, null, false, component);
    }

    public static ViewWorksHonorInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWorksHonorInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from view_works_honor_info.
        return (ViewWorksHonorInfoBinding)bind(component, view, com.talderex.book.reader.R.layout.view_works_honor_info);
    }
}
