/*
 * Loads a url passed in the "key_url" argument into a web view, and can put off that load until
 * the fragment resumes. After each page finishes, injected JavaScript hands the page markup to
 * HandleHtmlInterface. It reads ark_app meta tags to switch pull-to-refresh, the share menu item
 * and the cart menu item on or off. onPageStarted records whether the url matches the standbyme
 * pattern, and onShare uses that result and the stored year to send analysis events.
 */
package com.talderex.book.reader.fragment.web

import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.addWebUri
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.trySelect
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseWebFragment
import com.talderex.book.reader.fragment.WishListFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.UriUtils
import org.jetbrains.anko.attempt
import org.jsoup.Jsoup

open class GeneralWebFragment : BaseWebFragment() {
    protected open val targetUrl: String by lazy {
        // Empty when there are no arguments or no "key_url"; onViewCreated then skips the load.
        arguments?.takeIf { it.containsKey("key_url") }?.getString("key_url") ?: ""
    }
    /**
     * Set by the loadUrl override, so onResume issues at most one load of targetUrl itself.
     */
    protected var initialized = false
    @JvmField
    protected var lazyInit = false
    /**
     * Recomputed by onPageStarted for every page, so it reflects the latest navigation.
     */
    private var isStandByMe = false

    /** With lazy init, the page loads its url only once it is first shown. */
    fun setLazyInit(lazy: Boolean) {
        lazyInit = lazy
    }

    private var shareMenu: MenuItem? = null
    private var cartMenu: MenuItem? = null

    private val KEY_OPEN_SHARE = "standbyme_open_share"
    private val KEY_SHARE = "standbyme_share"

    var enableShare: Boolean = true
        set(value) {
            field = value
            // Posted so it can be set from the JavaScript bridge thread; if shareMenu is still
            // null, onCreateOptionsMenu applies the stored field later.
            post {
                shareMenu?.isVisible = value
            }
        }

    protected var enableCart: Boolean = true
        set(value) {
            field = value
            post {
                cartMenu?.isVisible = value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copying a saved url back into arguments before targetUrl's lazy value is first read
        // means the restored url is the one loaded.
        savedInstanceState?.apply {
            getString("key_url")?.let { url ->
                arguments?.apply {
                    putString("key_url", url)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enablePullToRefresh(false)

        val webView = this.mWebView ?: return

        webView.addJavascriptInterface(HandleHtmlInterface(), "HTMLOUT")
        webView.webViewClient = object: BaseWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Hand the loaded markup back to HandleHtmlInterface to read the ark_app meta tags
                postDelayed({
                    // The page's html element content is wrapped in head tags and passed as one
                    // string to processHTML.
                    webView.loadUrl(
                            "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                }, 50)
            }
        }

        if (targetUrl.isNotEmpty()) {
            if (UriUtils.isDoubanMobileWeb(Uri.parse(targetUrl))) {
                webView.appendFrodoUA()
            }
            // With lazyInit on and nothing loaded yet, the load waits for onResume.
            if (!lazyInit || initialized) {
                loadUrl(targetUrl)
            }
        }

        optionsMenu(R.menu.cart) {
            WishListFragment().showAsActivity(this)
        }
        optionsMenu(R.menu.share) { onShare() }

        (activity as? BaseActivity)?.setToolbarListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Covers lazy fragments and any case where onViewCreated skipped its load; after that,
        // loadUrl has set initialized and later resumes do nothing.
        if (!initialized) {
            loadUrl(targetUrl)
        }
    }

    open fun onShare() {
        if (isStandByMe) {
            // year holds the second path segment stored by the last url that matched in
            // isStandByMe.
            Analysis.sendEventWithExtra(KEY_OPEN_SHARE, extra = mapOf(KEY_YEAR to year))
        }
        val fragment = ShareUrlEditFragment().withArguments(
                "key_share_url" to currentUrl,
                "key_default_title" to StringUtils.toStr(title)
        )
        // Each share target the user picks is logged with its trackingName, but only for standbyme
        // pages.
        fragment.interceptor.setOnClickTarget {
            if (isStandByMe) {
                Analysis.sendEventWithExtra(KEY_SHARE, extra = mapOf(KEY_YEAR to year, KEY_TARGET to it.trackingName))
            }
        }
        fragment.showAsActivity(PageOpenHelper.from(this))
    }

    override fun loadUrl(url: String, doNotIntercept: Boolean) {
        // Every loadUrl call marks the fragment initialized, including calls made by the base
        // class.
        initialized = true
        super.loadUrl(url, doNotIntercept)
    }

    inner class HandleHtmlInterface {
        @JavascriptInterface
        fun processHTML(html: String) {
            this@GeneralWebFragment.attempt {
                // The selectors below are written against the rewritten "ark_app_" names.
                html.replace("ark_app:", "ark_app_").let {
                    Jsoup.parse(it)
                }?.let { doc ->
                    var allowPullToRefresh = true
                    doc.trySelect("meta[property=\"ark_app_allow_pull_to_refresh \"]")?.
                            firstOrNull {
                                !it.attr("content").isNullOrEmpty()
                            }?.let {
                                // With no matching tag pull-to-refresh stays on; toBoolean gives
                                // true only for "true" in any letter case, so "yes" turns it off.
                                allowPullToRefresh = it.attr("content")?.toBoolean() ?: false
                            }
                    runOnUiThreadSafe { enablePullToRefresh(allowPullToRefresh) }

                    // enableShare changes only when a non-empty sharable tag exists, so otherwise
                    // the previous page's setting carries over.
                    doc.trySelect("meta[property=\"ark_app_sharable\"]")?.
                            firstOrNull {
                                !it.attr("content").isNullOrEmpty()
                            }?.let {
                                it.attr("content")?.toBoolean() ?: true
                            }?.let { enable ->
                                enableShare = enable
                            }

                    // The cart is reset to hidden for every page, and only a tag whose content is
                    // "true" shows it again.
                    enableCart = false
                    doc.trySelect("meta[property=\"ark_app_show_cart\"]")?.
                            firstOrNull {
                                !it.attr("content").isNullOrEmpty()
                            }?.let {
                                it.attr("content")?.toBoolean() ?: false
                            }?.let { enable ->
                                enableCart = enable
                            }
                }
            }
        }
    }

    private var year = ""
    /**
     * Builds a new matcher on each call. On a match it stores the second path segment as year: for
     * path segments standbyme, 7, intro, year becomes "7".
     */
    private fun isStandByMe(url: String = ""): Boolean {
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        uriMatcher.addWebUri("standbyme/#/*", AppUri.STAND_BY_ME)

        val uri = Uri.parse(url)
        return when (uriMatcher.match(uri)) {
            AppUri.STAND_BY_ME ->  {
                year = uri.pathSegments[1]
                true
            }
            else -> false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The share item starts with the current flag, while the cart item always starts hidden
        // until processHTML posts a new value.
        shareMenu = menu.findItem(R.id.action_share).apply {
            isVisible = enableShare
        }

        cartMenu = menu.findItem(R.id.action_cart).apply {
            isVisible = false
        }
    }

    override fun onPageStarted(url: String?) {
        isStandByMe = url?.let { isStandByMe(it) } ?: false
        // onPageLoad(true) runs only for a url that differs from both currentUrl and targetUrl,
        // that isNotLoadingJs accepts, and only when the web view has back history.
        if (url != currentUrl && url != targetUrl) {
            if (isNotLoadingJs(url)) {
                if (mWebView?.canGoBack() == true) {
                    onPageLoad(true)
                }
            }
        }
        super.onPageStarted(url)
    }

    override fun getPageInfo(): PageInfo {
        // Uses targetUrl until currentUrl is set.
        return Page.Web(currentUrl ?: targetUrl)
    }

    companion object {
        private const val KEY_TARGET = "target"
        private const val KEY_YEAR = "year"
    }
}
