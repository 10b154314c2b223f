/*
 * Declares the typed API for the TOC card layout: a public ConstraintLayout header and title text,
 * plus one EbookTocCardViewModel whose setter a subclass must implement. The inflate and bind
 * overloads route to the framework with the view_profile_ebook_toc_card layout id, using the
 * default binding component unless one is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel;
import com.talderex.book.reader.widget.TextView;

@SuppressWarnings("unused")
public abstract class ViewProfileEbookTocCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout moduleHeaderRoot;

    /**
     * Uses the app's own TextView widget class, not the platform one.
     */
    @NonNull
    public final com.talderex.book.reader.widget.TextView title;

    /**
     * Returns the last value set, which may be null.
     */
    public EbookTocCardViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EbookTocCardViewModel viewModel);

    @Bindable
    @Nullable
    protected EbookTocCardViewModel mViewModel;

    /**
     * The header and title views come from the mapped layout slots.
     */
    protected ViewProfileEbookTocCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout moduleHeaderRoot
        , @NonNull TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleHeaderRoot = moduleHeaderRoot;
        this.title = title;
    }

    @NonNull
    public static ViewProfileEbookTocCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProfileEbookTocCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_ebook_toc_card, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProfileEbookTocCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProfileEbookTocCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the root.
        return ViewDataBinding.<ViewProfileEbookTocCardBinding>inflateInternal(inflater, R.layout.view_profile_ebook_toc_card, null, false, component);
    }

    @NonNull
    public static ViewProfileEbookTocCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProfileEbookTocCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view against this layout id and casts the result to this type.
        return (ViewProfileEbookTocCardBinding) bind(component, view, R.layout.view_profile_ebook_toc_card);
    }
}
