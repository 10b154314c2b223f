package com.talderex.book.reader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A page whose content can be pulled down to refresh ({@link #onRefresh()}), with an optional
 * view fixed under the content ({@link #onCreateBottomView()}).
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    /** The pull-to-refresh layout around the content; subclasses add load-more to it. */
    protected SmartRefreshLayout mSwipeRefreshLayout;
    private View mRootOfContentView;
    private View mRootBottomView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        mSwipeRefreshLayout = new SmartRefreshLayout(inflater.getContext());
        mSwipeRefreshLayout.setRefreshHeader(new MaterialHeader(inflater.getContext()));
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(layout -> onRefresh());
        FrameLayout contentContainer = new FrameLayout(inflater.getContext());
        mSwipeRefreshLayout.addView(contentContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mSwipeRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View content = onCreateContentView(inflater, contentContainer, savedInstanceState);
        if (content != null && content.getParent() == null) {
            contentContainer.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mRootOfContentView == null) {
            mRootOfContentView = content;
        }

        View bottom = onCreateBottomView();
        mRootBottomView = bottom;
        if (bottom != null) {
            root.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSwipeRefreshLayout = null;
        mRootOfContentView = null;
        mRootBottomView = null;
    }

    /** The page's content, placed inside the pull-to-refresh container. */
    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** A view fixed under the content, or null for none. */
    public View onCreateBottomView() {
        return null;
    }

    /** Tells which view holds the scrolling content, when it is not the content view itself. */
    public void setAsRootOfContentView(View view) {
        mRootOfContentView = view;
    }

    public View getRootOfContentView() {
        return mRootOfContentView;
    }

    /** The scrolling view inside the content (a list, a web view) that pull-to-refresh follows. */
    public void setScrollableChild(View view) {
        setAsRootOfContentView(view);
    }

    /** The view of {@link #onCreateBottomView()}, or null. */
    public View getRootBottomView() {
        return mRootBottomView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /** Called when the user pulls to refresh; the page ends it with setIsRefreshing(false). */
    public void onRefresh() {
        setIsRefreshing(false);
    }

    public void enablePullToRefresh(boolean enable) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnableRefresh(enable);
        }
    }

    public boolean isRefreshing() {
        return mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing();
    }

    public void setIsRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout == null || refreshing == mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        if (refreshing) {
            mSwipeRefreshLayout.autoRefreshAnimationOnly();
        } else {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
