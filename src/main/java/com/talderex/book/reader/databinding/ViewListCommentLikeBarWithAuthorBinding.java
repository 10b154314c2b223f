/*
 * Declares the views and factory methods for the comment like bar layout that also shows an
 * author, a date and an avatar. A subclass must supply setViewModel and the binding logic. Every
 * inflate overload ends in inflateInternal with the fixed layout resource, and bind looks up the
 * binding for an existing view. Both use the default DataBindingUtil component when none is
 * passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewListCommentLikeBarWithAuthorBinding extends ViewDataBinding {
    @NonNull
    public final com.talderex.book.reader.widget.TextView author;
    @NonNull
    public final android.widget.LinearLayout commentCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView commentLike;
    @NonNull
    public final com.talderex.book.reader.widget.TextView date;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreBtn;
    @NonNull
    public final com.talderex.book.reader.view.UserAvatarView userAvatar;
    /**
     * Protected so the implementing subclass can store the model in setViewModel; getViewModel
     * returns it as is, null until set.
     */
    @Bindable
    protected com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass can register;
     * each view argument is stored once in a final field.
     */
    protected ViewListCommentLikeBarWithAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talderex.book.reader.widget.TextView author
        , android.widget.LinearLayout commentCount
        , androidx.appcompat.widget.AppCompatCheckedTextView commentLike
        , com.talderex.book.reader.widget.TextView date
        , androidx.appcompat.widget.AppCompatImageView moreBtn
        , com.talderex.book.reader.view.UserAvatarView userAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.commentCount = commentCount;
        this.commentLike = commentLike;
        this.date = date;
        this.moreBtn = moreBtn;
        this.userAvatar = userAvatar;
    }
    public abstract void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel viewModel);
    @Nullable
    public com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewListCommentLikeBarWithAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListCommentLikeBarWithAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewListCommentLikeBarWithAuthorBinding)inflateInternal(inflater, R.layout.view_list_comment_like_bar_with_author, root, attachToRoot, component));
    }
    @NonNull
    public static ViewListCommentLikeBarWithAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListCommentLikeBarWithAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ((ViewListCommentLikeBarWithAuthorBinding)inflateInternal(inflater, R.layout.view_list_comment_like_bar_with_author, null, false, component));
    }
    public static ViewListCommentLikeBarWithAuthorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewListCommentLikeBarWithAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for the view; the result is cast to
        // this type.
        return (ViewListCommentLikeBarWithAuthorBinding)bind(component, view, R.layout.view_list_comment_like_bar_with_author);
    }
}
