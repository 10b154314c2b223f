/*
 * Declares the binding for the view_following_author layout. It holds the author's avatar and name
 * views and the bound WorksAgent. Its static inflate and bind methods go through the data binding
 * library, which creates the concrete binding for that layout. Subclasses supply setAuthor, which
 * stores the author and refreshes the views.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.WorksAgent;
import com.talderex.book.reader.view.UserAvatarView;

public abstract class ViewFollowingAuthorBinding extends ViewDataBinding {

    // bindings
    @Bindable
    protected WorksAgent mAuthor;
    // fields
    public final UserAvatarView authorAvatar;
    /**
     * This is a plain android.widget.TextView, not the reader's own TextView widget.
     */
    public final TextView authorName;


    /**
     * Both views arrive already located in the inflated layout, and being final they never change
     * afterwards.
     */
    protected ViewFollowingAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
       , com.talderex.book.reader.view.UserAvatarView authorAvatar
       , android.widget.TextView authorName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
    }
    //getters and abstract setters
    public WorksAgent getAuthor() {
        // Returns the WorksAgent last stored by the subclass, or null before any is set.
        return mAuthor;
    }
    public abstract void setAuthor( @Nullable WorksAgent author);


    //inflate and bind methods

    @NonNull
    public static ViewFollowingAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowingAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id is always view_following_author.
        return (ViewFollowingAuthorBinding )ViewDataBinding.<ViewFollowingAuthorBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_following_author, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewFollowingAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowingAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent means no container supplies layout params.
        return (ViewFollowingAuthorBinding )ViewDataBinding.<ViewFollowingAuthorBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.view_following_author, null, false, bindingComponent);
    }

    public static ViewFollowingAuthorBinding bind(@NonNull View view) {
        // The view must already come from view_following_author.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFollowingAuthorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding is looked up for this layout id.
        return (ViewFollowingAuthorBinding)bind(bindingComponent, view, com.talderex.book.reader.R.layout.view_following_author);
    }
}
