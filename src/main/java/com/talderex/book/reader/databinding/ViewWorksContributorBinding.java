/*
 * Declares the data-binding handle for the view_works_contributor layout: public fields for its
 * eleven views and a bindable WorksContributor that a subclass renders. Callers get an instance
 * from inflate or bind, which go through the data-binding library with the default component
 * unless one is given. They then supply data through setContributor and read it back through
 * getContributor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksContributor;
import com.talderex.book.reader.view.HighlightTagsContainerView;
import com.talderex.book.reader.view.ProfileExpandTextView;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewWorksContributorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout ava;

    @NonNull
    public final ButtonBlue90 btnFollowContributor;

    @NonNull
    public final UserAvatarView contributorAvatar;

    @NonNull
    public final ProfileExpandTextView contributorInfo;

    @NonNull
    public final TextView contributorName;

    @NonNull
    public final TextView contributorPublishCount;

    @NonNull
    public final View divider1;

    @NonNull
    public final View dividerBottom;

    /**
     * Unlike contributorName and contributorPublishCount, this field is the platform TextView
     * rather than the app's own TextView widget.
     */
    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final RoundedLinearLayout nameBg;

    @NonNull
    public final HighlightTagsContainerView sort;

    /**
     * Written by the concrete setContributor; getContributor returns it unchanged, and it may be
     * null.
     */
    @Bindable
    protected WorksContributor mContributor;

    /**
     * Each view is stored in the field of the same name; several parameters share a type, so
     * swapping two of them would bind the wrong view without any error.
     */
    protected ViewWorksContributorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout ava, ButtonBlue90 btnFollowContributor, UserAvatarView contributorAvatar,
                                          ProfileExpandTextView contributorInfo, TextView contributorName, TextView contributorPublishCount,
                                          View divider1, View dividerBottom, android.widget.TextView name, RoundedLinearLayout nameBg,
                                          HighlightTagsContainerView sort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ava = ava;
        this.btnFollowContributor = btnFollowContributor;
        this.contributorAvatar = contributorAvatar;
        this.contributorInfo = contributorInfo;
        this.contributorName = contributorName;
        this.contributorPublishCount = contributorPublishCount;
        this.divider1 = divider1;
        this.dividerBottom = dividerBottom;
        this.name = name;
        this.nameBg = nameBg;
        this.sort = sort;
    }

    @Nullable
    public WorksContributor getContributor() {
        return mContributor;
    }

    /**
     * Abstract here; the concrete subclass stores the value, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setContributor(@Nullable WorksContributor contributor);

    /**
     * Uses the library's default binding component.
     */
    @NonNull
    public static ViewWorksContributorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWorksContributorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_works_contributor into root, attaching only when asked,
        // and returns the binding the library built for it.
        return ViewDataBinding.<ViewWorksContributorBinding>inflateInternal(inflater, R.layout.view_works_contributor, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWorksContributorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWorksContributorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Detached variant: no parent and nothing attached, so the caller places the root itself.
        return ViewDataBinding.<ViewWorksContributorBinding>inflateInternal(inflater, R.layout.view_works_contributor, null, false, component);
    }

    public static ViewWorksContributorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWorksContributorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_works_contributor.
        return (ViewWorksContributorBinding) bind(component, view, R.layout.view_works_contributor);
    }
}
