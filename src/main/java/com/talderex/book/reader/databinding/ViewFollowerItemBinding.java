/*
 * Declares the binding for the view_follower_item layout. It holds the row's four child views and
 * the bound FollowButton.ViewModel. Its static inflate and bind methods all go through the data
 * binding library, which produces the concrete binding for that layout. Subclasses supply
 * setViewModel, which stores the model and triggers a rebind.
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

public abstract class ViewFollowerItemBinding extends ViewDataBinding {

    // bindings
    @Bindable
    protected com.talderex.book.reader.view.FollowButton.ViewModel mViewModel;
    // fields
    public final com.talderex.book.reader.widget.AuthorTag authorTag;
    public final com.talderex.book.reader.view.UserAvatarView avatar;
    public final com.talderex.book.reader.view.FollowButton follow;
    public final com.talderex.book.reader.widget.TextView userName;


    /**
     * The child views arrive already located in the inflated layout, and being final they never
     * change afterwards. _localFieldCount is the number of observable slots the subclass watches.
     */
    protected ViewFollowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
       , com.talderex.book.reader.widget.AuthorTag authorTag
       , com.talderex.book.reader.view.UserAvatarView avatar
       , com.talderex.book.reader.view.FollowButton follow
       , com.talderex.book.reader.widget.TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTag = authorTag;
        this.avatar = avatar;
        this.follow = follow;
        this.userName = userName;
    }
    //getters and abstract setters
    public com.talderex.book.reader.view.FollowButton.ViewModel getViewModel() {
        // Returns the model last stored by setViewModel, or null before any call.
        return mViewModel;
    }
    public abstract void setViewModel( @Nullable com.talderex.book.reader.view.FollowButton.ViewModel viewModel);


    //inflate and bind methods

    @NonNull
    public static ViewFollowerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot has its LayoutInflater meaning of
        // adding the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast holds because the
        // layout id is always view_follower_item.
        return (ViewFollowerItemBinding )ViewDataBinding.<ViewFollowerItemBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_follower_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewFollowerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view is not attached and gets no layout params from a
        // container.
        return (ViewFollowerItemBinding )ViewDataBinding.<ViewFollowerItemBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_follower_item, null, false, bindingComponent);
    }

    public static ViewFollowerItemBinding bind(@NonNull View view) {
        // Uses the default component, as the one-argument inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFollowerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already come from view_follower_item. The base bind looks up the binding
        // by that layout id.
        return (ViewFollowerItemBinding)bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_follower_item);
    }
}
