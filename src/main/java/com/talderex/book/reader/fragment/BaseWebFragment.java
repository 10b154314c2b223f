package com.talderex.book.reader.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;
import com.talderex.book.reader.activity.BaseActivity;
import com.talderex.book.reader.app.App;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.event.AccountEvent;
import com.talderex.book.reader.event.ArkRequestEvent;
import com.talderex.book.reader.event.ColorThemeChangedEvent;
import com.talderex.book.reader.event.DepositEvent;
import com.talderex.book.reader.util.UriUtils;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.ReaderWebView;
import com.talderex.book.reader.view.eink.NoScrollWebViewlistener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page that shows a web page in the app's {@link ReaderWebView} under its own toolbar. Links to
 * the app's own pages ({@code ark://} and the app's web links) open as app pages instead of in
 * the web view; the page title follows the document's. Subclasses hear of each load through
 * {@link #onPageStarted}, {@link #onPageFinished} and {@link #onReceivedError}.
 */
public class BaseWebFragment extends BaseRefreshFragment {

    /** The argument (and saved state key) holding the page's url. */
    public static final String KEY_URL = "key_url";

    protected ReaderWebView mWebView;
    private long mDismissLoadingDelayTime;
    private OverlayToolbar mToolbar;
    private String mCurrentUrl;
    private boolean mNeedClearHistory;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        OverlayToolbar toolbar = new OverlayToolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebView = new ReaderWebView(inflater.getContext());
        mWebView.setWebViewClient(new BaseWebViewClient());
        mWebView.setWebChromeClient(new BaseWebChromeClient());
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setScrollableChild(mWebView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = view.findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_v_back);
            mToolbar.setNavigationOnClickListener(v -> onNavigationClicked());
            if (getTitle() != null) {
                mToolbar.setTitle(getTitle());
            }
            // A page shown as an activity has its own toolbar as the action bar in place of the
            // activity's (as BaseRefreshFragment makes its toolbar), so one bar shows its title.
            if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getContentFragment() == this) {
                setActionBarVisible(false);
                ((BaseActivity) getActivity()).setSupportActionBar(mToolbar);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        mToolbar = null;
        super.onDestroyView();
    }

    /** The page's own toolbar (the view with id {@code toolbar} in its layout). */
    public OverlayToolbar getToolbar() {
        return mToolbar;
    }

    // ---------- loading ----------

    public void loadUrl(String url) {
        loadUrl(url, false);
    }

    /**
     * Loads the url in the web view; unless {@code doNotIntercept}, a link to one of the app's own
     * pages opens that page instead.
     */
    public void loadUrl(String url, boolean doNotIntercept) {
        if (mWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!doNotIntercept && shouldOpenAsAppPage(Uri.parse(url))) {
            PageOpenHelper.from(this).open(url);
            return;
        }
        mCurrentUrl = url;
        mWebView.loadUrl(url);
    }

    private boolean shouldOpenAsAppPage(Uri uri) {
        return UriUtils.isAppUri(uri);
    }

    /** Reloads the current page without the refresh indicator. */
    public void refreshSilently() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void onRefresh() {
        refreshSilently();
    }

    /** The url being shown: the last one started, else the last one asked for. */
    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    public String getWebviewUrl() {
        return mWebView != null ? mWebView.getUrl() : null;
    }

    public boolean getNeedClearHistory() {
        return mNeedClearHistory;
    }

    /** Clears the back history once the next page has loaded. */
    public void setNeedClearHistory(boolean needClearHistory) {
        mNeedClearHistory = needClearHistory;
    }

    /** Exposes this fragment's {@code @JavascriptInterface} methods to the page under {@code name}. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void enableJavascript(String name) {
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(this, name);
        }
    }

    /** On e-ink screens the page turns by whole screens instead of scrolling. */
    public void checkEInkScroll() {
        if (mWebView != null && App.get().isEInkManufactur()) {
            mWebView.setOnTouchListener(new NoScrollWebViewlistener(mWebView));
        }
    }

    /** Whether a started url is a real page rather than a {@code javascript:} call. */
    public boolean isNotLoadingJs(String url) {
        return url != null && !url.startsWith("javascript:");
    }

    // ---------- navigation ----------

    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    @Override
    public boolean handleBackPressed() {
        if (!shouldFinishWebPage() && canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** True closes the page on back even when its web view could go back. */
    public boolean forceBack() {
        return false;
    }

    /** The other name pages give forceBack: true finishes the page on back. */
    public boolean shouldFinishWebPage() {
        return forceBack();
    }

    /** Goes back in the page's history, or closes the page at its first page. */
    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            finish();
        }
    }

    /** Asked by the page (or the app) to close the web view: closes this page. */
    public void closeWebview() {
        finish();
    }

    // ---------- what the page tells ----------

    public void onPageStarted(String url) {
        if (isNotLoadingJs(url)) {
            mCurrentUrl = url;
        }
    }

    public void onPageFinished(String url) {
        if (mDismissLoadingDelayTime > 0) {
            postDelayed(() -> setIsRefreshing(false), mDismissLoadingDelayTime);
        } else {
            setIsRefreshing(false);
        }
        if (mNeedClearHistory && mWebView != null) {
            mNeedClearHistory = false;
            mWebView.clearHistory();
        }
    }

    /** A new page of the site was opened inside the web view (not the first one). */
    public void onPageLoad(boolean hasHistory) {
    }

    public void onReceivedTitle(String title) {
        if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
            setTitle(title);
            if (mToolbar != null) {
                mToolbar.setTitle(title);
            }
        }
    }

    public void onReceivedError(int errorCode, String desc, String failingUrl) {
        setIsRefreshing(false);
        showToast(getString(R.string.general_load_failed));
        onOpenFailed(new Exception(errorCode + " " + desc + ": " + failingUrl));
    }

    /** The page's main document failed to load. */
    public void onOpenFailed(Exception e) {
    }

    /** How long the loading indicator stays after the page finished loading, in ms. */
    public void setDismissLoadingDelayTime(long delayMillis) {
        mDismissLoadingDelayTime = delayMillis;
    }

    /** Lets a page handle a link itself; true stops the web view from loading it. */
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    /** Lets a page answer a request itself; null lets the web view load it. */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    // ---------- events ----------

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(ColorThemeChangedEvent event) {
        super.onEventMainThread(event);
        refreshSilently();
    }

    /** Requests to the web view that is open: refresh, reload the url, close. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArkRequestEvent event) {
        if (!isResumed()) {
            return;
        }
        switch (event) {
            case REFRESH_OPENING_WEBVIEW:
                refreshSilently();
                break;
            case RELOAD_OPENING_URL:
                loadUrl(mCurrentUrl, true);
                break;
            case CLOSE_WEBVIEW:
                closeWebview();
                break;
            default:
                break;
        }
    }

    /** An account operation that a link of the page started has finished: the page shows the new state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountEvent event) {
        if (isResumed()) {
            refreshSilently();
        }
    }

    /** A deposit finished: the page shows the new balance. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DepositEvent event) {
        refreshSilently();
    }

    // ---------- clients ----------

    public class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (BaseWebFragment.this.shouldOverrideUrlLoading(uri.toString())) {
                return true;
            }
            if (shouldOpenAsAppPage(uri)) {
                return PageOpenHelper.from(BaseWebFragment.this).open(uri);
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BaseWebFragment.this.onPageStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebFragment.this.onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                BaseWebFragment.this.onReceivedError(error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = BaseWebFragment.this.shouldInterceptRequest(view,
                    request.getUrl().toString());
            return response != null ? response : super.shouldInterceptRequest(view, request);
        }
    }

    public class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            BaseWebFragment.this.onReceivedTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 100) {
                setIsRefreshing(false);
            }
        }
    }
}
