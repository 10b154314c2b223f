/*
 * Base class for a data-binding layout that shows a vote ticket description item as title and
 * content text, with a bindable VoteTicketDescribeItemEntity. Subclasses implement
 * setDescribeEntity, while this class stores the two views and offers inflate and bind factories.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent to the component
 * versions. Those create the binding for frag_mine_vote_describe_item through ViewDataBinding.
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
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity;
import com.talderex.book.reader.widget.TextView;

public abstract class FragMineVoteDescribeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView mineVoteDescContent;

    /**
     * Qualified as android.widget.TextView because the imported TextView names the app's widget
     * class, which mineVoteDescContent uses.
     */
    @NonNull
    public final android.widget.TextView mineVoteDescTitle;

    /**
     * Null until a value is stored; getDescribeEntity returns it as is.
     */
    @Bindable
    protected VoteTicketDescribeItemEntity mDescribeEntity;

    protected FragMineVoteDescribeItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView mineVoteDescContent,
            android.widget.TextView mineVoteDescTitle) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.mineVoteDescContent = mineVoteDescContent;
        this.mineVoteDescTitle = mineVoteDescTitle;
    }

    public abstract void setDescribeEntity(@Nullable VoteTicketDescribeItemEntity describeEntity);

    @Nullable
    public VoteTicketDescribeItemEntity getDescribeEntity() {
        return mDescribeEntity;
    }

    @NonNull
    public static FragMineVoteDescribeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragMineVoteDescribeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the view bindings above, attachToRoot is passed through to inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_mine_vote_describe_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragMineVoteDescribeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragMineVoteDescribeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_mine_vote_describe_item, null, false, component);
    }

    public static FragMineVoteDescribeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragMineVoteDescribeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passing the layout id lets the framework pick the binding class for that layout; the
        // result is cast to this base type.
        return (FragMineVoteDescribeItemBinding) bind(component, view, R.layout.frag_mine_vote_describe_item);
    }
}
