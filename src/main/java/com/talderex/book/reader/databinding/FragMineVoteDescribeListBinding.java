/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing that one object both as the
 * root and as voteDescribeList. inflate always inflates the view detached and then adds it to the
 * parent itself when asked; bind does the cast.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

/**
 * A view binding class for the root element
 */
@SuppressWarnings("unused")
public final class FragMineVoteDescribeListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView voteDescribeList;

    private FragMineVoteDescribeListBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView voteDescribeList) {
        this.rootView = rootView;
        this.voteDescribeList = voteDescribeList;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMineVoteDescribeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMineVoteDescribeListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, so
        // bind can cast it. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.frag_mine_vote_describe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMineVoteDescribeListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to the same object; a root that is not a RecyclerView fails here with
        // ClassCastException.
        RecyclerView voteDescribeList = (RecyclerView) rootView;

        return new FragMineVoteDescribeListBinding((RecyclerView) rootView, voteDescribeList);
    }
}
