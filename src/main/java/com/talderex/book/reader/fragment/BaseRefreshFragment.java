package com.talderex.book.reader.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.talderex.book.reader.fragment.loader.DataLoader;
import com.talderex.book.reader.util.ViewUtils;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.loading.LoadingLottieView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/**
 * A page whose content can be pulled down to refresh ({@link #onRefresh()}), with optional views
 * fixed over and under the content ({@link #onCreateTopView()}, {@link #onCreateBottomView()}),
 * a loading view in the page and, when {@link #setEnableFooter(boolean)} is on, a footer that
 * loads more when pulled up.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    /** The pull-to-refresh layout around the content; subclasses add load-more to it. */
    protected SmartRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mBaseRefreshRoot;
    private LoadingLottieView mLoadingLottieView;
    private View mRootOfContentView;
    private OverlayToolbar mRefreshFragmentToolbar;
    private View mRootTopView;
    private View mRootBottomView;
    private boolean mEnableFooter;
    private volatile boolean mIsRefreshing;
    private volatile boolean mIsSilentlyRefreshing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBaseRefreshRoot = new FrameLayout(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        mBaseRefreshRoot.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mSwipeRefreshLayout = new SmartRefreshLayout(inflater.getContext());
        mSwipeRefreshLayout.setRefreshHeader(new MaterialHeader(inflater.getContext()));
        mSwipeRefreshLayout.setEnableLoadMore(mEnableFooter);
        if (mEnableFooter) {
            mSwipeRefreshLayout.setRefreshFooter(new ClassicsFooter(inflater.getContext()));
        }
        mSwipeRefreshLayout.setOnRefreshListener(layout -> {
            mIsRefreshing = true;
            onRefresh();
        });
        mSwipeRefreshLayout.setScrollBoundaryDecider(new SimpleBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return !canScrollUp(mRootOfContentView);
            }
        });
        FrameLayout contentContainer = new FrameLayout(inflater.getContext());
        mSwipeRefreshLayout.addView(contentContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (needFragmentToolbar()) {
            mRefreshFragmentToolbar = new OverlayToolbar(inflater.getContext());
            column.addView(mRefreshFragmentToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The content's params are set before the top view is made, which may move the content down (setTopMargin).
        mSwipeRefreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View top = onCreateTopView();
        mRootTopView = top;
        if (top != null && !topViewFloatOnRecyclerview()) {
            column.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        column.addView(mSwipeRefreshLayout);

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
            if (bottomViewFloatOnRecyclerview()) {
                mBaseRefreshRoot.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                column.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        if (top != null && topViewFloatOnRecyclerview()) {
            mBaseRefreshRoot.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        mLoadingLottieView = new LoadingLottieView(inflater.getContext());
        mLoadingLottieView.setVisibility(View.GONE);
        int size = (int) (48 * inflater.getContext().getResources().getDisplayMetrics().density);
        mBaseRefreshRoot.addView(mLoadingLottieView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return mBaseRefreshRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mRefreshFragmentToolbar != null && getActivity() instanceof AppCompatActivity) {
            setActionBarVisible(false);
            ((AppCompatActivity) getActivity()).setSupportActionBar(mRefreshFragmentToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (this instanceof DataLoader) {
            runDataLoader(false);
        }
    }

    /**
     * A page that is a {@link DataLoader} loads its data off the main thread (again from the start
     * when forced, as a refresh does) and hands it to populateData, or tells onLoadFailed.
     */
    @SuppressWarnings("unchecked")
    private void runDataLoader(boolean forceReload) {
        DataLoader<Object> loader = (DataLoader<Object>) this;
        if (!mIsRefreshing && !mIsSilentlyRefreshing) {
            showPageLoading();
        }
        new Thread(() -> {
            try {
                Object data = loader.loadData(forceReload);
                runOnUiThreadSafe(() -> {
                    loader.populateData(data);
                    onLoadSucceed();
                    setIsRefreshing(false);
                });
            } catch (Throwable e) {
                runOnUiThreadSafe(() -> onLoadFailed(loader, e));
            } finally {
                mIsSilentlyRefreshing = false;
            }
        }).start();
    }

    /** Whether the page shows a toolbar of its own over its content, as its action bar in place of the activity's. */
    public boolean needFragmentToolbar() {
        return false;
    }

    /** The page's own toolbar when {@link #needFragmentToolbar()}, else null. */
    public OverlayToolbar getRefreshFragmentToolbar() {
        return mRefreshFragmentToolbar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSwipeRefreshLayout = null;
        mBaseRefreshRoot = null;
        mLoadingLottieView = null;
        mRootOfContentView = null;
        mRefreshFragmentToolbar = null;
        mRootTopView = null;
        mRootBottomView = null;
    }

    /** The page's content, placed inside the pull-to-refresh container. */
    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** A view fixed over the content, or null for none. */
    public View onCreateTopView() {
        return null;
    }

    /** Whether the top view lies over the content's top rather than above it. */
    public boolean topViewFloatOnRecyclerview() {
        return false;
    }

    /** A view fixed under the content, or null for none. */
    public View onCreateBottomView() {
        return null;
    }

    /** Whether the bottom view lies over the content's bottom rather than under it. */
    public boolean bottomViewFloatOnRecyclerview() {
        return false;
    }

    /** The page's root view, holding the content, the top and bottom views and the loading view. */
    public FrameLayout getBaseRefreshRoot() {
        return mBaseRefreshRoot;
    }

    @Nullable
    @Override
    public ViewGroup getLoadErrorPageContainer() {
        return mBaseRefreshRoot;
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

    /** Whether the view, or a list shown inside it, can still scroll up (or a collapsed app bar come back down). */
    private static boolean canScrollUp(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(-1) || view instanceof AppBarLayout && view.getTop() < 0) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScrollUp(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The view of {@link #onCreateTopView()}, or null. */
    public View getTopView() {
        return mRootTopView;
    }

    /** The view of {@link #onCreateBottomView()}, or null. */
    public View getRootBottomView() {
        return mRootBottomView;
    }

    /** Builds the top view again ({@link #onCreateTopView()}) in place of the one shown. */
    public void updateTopView() {
        View top = onCreateTopView();
        if (mBaseRefreshRoot == null || top == mRootTopView) {
            return;
        }
        if (topViewFloatOnRecyclerview()) {
            replaceView(mRootTopView, top, mBaseRefreshRoot, mBaseRefreshRoot.getChildCount(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else {
            ViewGroup column = (ViewGroup) mSwipeRefreshLayout.getParent();
            replaceView(mRootTopView, top, column, column.indexOfChild(mSwipeRefreshLayout),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mRootTopView = top;
    }

    /** Shows the view under the content in place of the one shown (none when null). */
    public void updateBottomView(View bottom) {
        if (mBaseRefreshRoot == null || bottom == mRootBottomView) {
            return;
        }
        if (bottomViewFloatOnRecyclerview()) {
            replaceView(mRootBottomView, bottom, mBaseRefreshRoot, mBaseRefreshRoot.getChildCount(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            ViewGroup column = (ViewGroup) mSwipeRefreshLayout.getParent();
            replaceView(mRootBottomView, bottom, column, column.getChildCount(),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mRootBottomView = bottom;
    }

    /** Puts newView where oldView was (or at index of parent when there was none). */
    private static void replaceView(View oldView, View newView, ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        if (oldView != null && oldView.getParent() instanceof ViewGroup) {
            ViewGroup oldParent = (ViewGroup) oldView.getParent();
            index = oldParent.indexOfChild(oldView);
            parent = oldParent;
            params = oldView.getLayoutParams();
            oldParent.removeView(oldView);
        }
        if (newView != null) {
            if (newView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newView.getParent()).removeView(newView);
            }
            parent.addView(newView, Math.min(index, parent.getChildCount()), params);
        }
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    // ---------- loading ----------

    public LoadingLottieView getLoadingLottieView() {
        return mLoadingLottieView;
    }

    /** Moves the loading view from the page's centre to this distance (px) from its top. */
    public void setLoadingViewTopMargin(int topMargin) {
        if (mLoadingLottieView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLoadingLottieView.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.topMargin = topMargin;
            mLoadingLottieView.setLayoutParams(params);
        }
    }

    public int getLoadingViewTopMargin() {
        return mLoadingLottieView != null ? ((FrameLayout.LayoutParams) mLoadingLottieView.getLayoutParams()).topMargin : 0;
    }

    /** Moves the content down by this distance (px), to clear a top view that floats over it. */
    public void setTopMargin(int topMargin) {
        ViewUtils.setTopMargin(mSwipeRefreshLayout, topMargin);
    }

    @Override
    public void showPageLoading() {
        if (!useLoadingView()) {
            super.showPageLoading();
            return;
        }
        runOnUiThreadSafe(() -> {
            if (mLoadingLottieView != null) {
                mLoadingLottieView.setVisibility(View.VISIBLE);
                mLoadingLottieView.bringToFront();
                showLoadingAnim(mLoadingLottieView);
            }
        });
    }

    /** Plays the page's loading animation on the view; a page may show its own kind. */
    public void showLoadingAnim(LoadingLottieView view) {
        view.showListLoadingView();
    }

    @Override
    public void dismissPageLoading() {
        super.dismissPageLoading();
        if (mLoadingLottieView != null) {
            mLoadingLottieView.hideLoading();
        }
    }

    // ---------- refresh ----------

    /** The page's data loaded: the loading view goes. */
    public void onLoadSucceed() {
        dismissPageLoading();
    }

    /** A {@link DataLoader} of the page failed: the loading and refreshing indicators stop. */
    public void onLoadFailed(DataLoader<?> loader, Throwable e) {
        dismissPageLoading();
        setIsRefreshing(false);
    }

    /** Called when the user pulls to refresh: a DataLoader page loads again; another page ends it with setIsRefreshing(false). */
    public void onRefresh() {
        if (this instanceof DataLoader) {
            runDataLoader(true);
        } else {
            setIsRefreshing(false);
        }
    }

    /** Loads the page again without the loading indicators a first load shows. */
    public void refreshSilently() {
        mIsSilentlyRefreshing = true;
        onRefresh();
    }

    public boolean isSilentlyRefreshing() {
        return mIsSilentlyRefreshing;
    }

    public void setIsSilentlyRefreshing(boolean silentlyRefreshing) {
        mIsSilentlyRefreshing = silentlyRefreshing;
    }

    public void setSilentlyRefreshing(boolean silentlyRefreshing) {
        setIsSilentlyRefreshing(silentlyRefreshing);
    }

    public void enablePullToRefresh(boolean enable) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnableRefresh(enable);
        }
    }

    /** Whether the page is refreshing its data (pulled by the user or started by the page). */
    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    /** Marks the page refreshing or done; the refresh header follows, on the main thread. */
    public void setIsRefreshing(boolean refreshing) {
        mIsRefreshing = refreshing;
        runOnUiThreadSafe(() -> {
            // a refresh that has not started yet (autoRefresh waits for the layout) is still ended
            if (mSwipeRefreshLayout == null || mIsRefreshing != refreshing
                    || (refreshing && mSwipeRefreshLayout.isRefreshing())) {
                return;
            }
            if (refreshing) {
                mSwipeRefreshLayout.autoRefreshAnimationOnly();
            } else {
                finishRefreshHeader();
            }
        });
    }

    /**
     * Ends the header's refresh. A header still on its way in (autoRefreshAnimationOnly passes
     * through states that finishRefresh leaves as they are, then reaches Refreshing) is ended once
     * it is there. The footer's no-more-data stays as the page set it (showNoMoreData, hasMoreData),
     * which finishRefresh() would clear after a list's load has set it; the finished header shows
     * 300 ms (the high 16 bits), as finishRefresh() keeps a refresh that has just opened.
     */
    private void finishRefreshHeader() {
        if (mSwipeRefreshLayout == null || mIsRefreshing) {
            return;
        }
        RefreshState state = mSwipeRefreshLayout.getState();
        if (state != RefreshState.Refreshing && state.isHeader && !state.isFinishing) {
            mSwipeRefreshLayout.postDelayed(this::finishRefreshHeader, 100);
        } else {
            mSwipeRefreshLayout.finishRefresh(300 << 16, true, null);
        }
    }

    public void setRefreshing(boolean refreshing) {
        setIsRefreshing(refreshing);
    }

    // ---------- footer ----------

    /** Whether the refresh layout's footer loads more when the content is pulled up. */
    public boolean getEnableFooter() {
        return mEnableFooter;
    }

    public void setEnableFooter(boolean enableFooter) {
        mEnableFooter = enableFooter;
        if (mSwipeRefreshLayout != null) {
            if (enableFooter && mSwipeRefreshLayout.getRefreshFooter() == null) {
                mSwipeRefreshLayout.setRefreshFooter(new ClassicsFooter(mSwipeRefreshLayout.getContext()));
            }
            mSwipeRefreshLayout.setEnableLoadMore(enableFooter);
        }
    }

    /** The footer tells that nothing more is to load. */
    public void showNoMoreData() {
        runOnUiThreadSafe(() -> {
            if (mEnableFooter && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /** The footer may load more again (after the list was replaced). */
    public void hasMoreData() {
        if (mEnableFooter && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setNoMoreData(false);
        }
    }
}
