/*
 * Shows one fixed web page as a home tab. onCreateContentView inflates the layout and sets up the
 * WebView with the base clients, autoplay and a JavaScript bridge. onViewCreated then sets up the
 * overlay toolbar and loads the start URL. The WebView's back history drives back handling,
 * refresh and the toolbar's navigation icon, which is visible only while there is a page to go
 * back to. Load errors cover the page with a retry view, and the options menu opens category,
 * search and share screens.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.exception.WebviewException
import com.talderex.book.reader.extension.scrollToNextPage
import com.talderex.book.reader.extension.scrollToPrevPage
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.BaseWebFragment
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.WorksKindFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.OverlayToolbar

class RallyFragment : BaseWebFragment(), Backable, IHomeTabFragment {
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_rally_webview, container, false)
        // mWebView must be assigned before the apply block and enableJavascript below, since both
        // act on it through the nullable field.
        mWebView = view.findViewById(R.id.rally_webview)

        mWebView?.apply {
            webViewClient = BaseWebViewClient()
            webChromeClient = BaseWebChromeClient()
            // Lets page media start playing without a user tap.
            settings.mediaPlaybackRequiresUserGesture = false
        }
        setScrollableChild(mWebView)
        enableJavascript("key_bridge")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getView()?.findViewById<View>(R.id.toolbar) as? OverlayToolbar)?.apply {
            title = str(R.string.text_rally)
            // The icon starts hidden; onPageFinished shows it again once the WebView has back
            // history. The click result of handleBackPressed is ignored, so a tap with no history
            // does nothing.
            navigationIcon = null
            setNavigationOnClickListener {
                handleBackPressed()
            }
        }

        loadUrl(RALLY_URL)
    }

    override fun onRefresh() {
        // Only an existing WebView with no history takes this branch; a null WebView compares as
        // not false and falls through to the base refresh.
        if (mWebView?.canGoBack() == false) {
            loadUrl(RALLY_URL)
            needClearHistory = true
        } else {
            super.onRefresh()
        }
    }

    override fun onReselected() {
        mWebView?.scrollTo(0, 0)
    }

    override fun scrollToNextPage() {
        mWebView?.scrollToNextPage()
    }

    override fun scrollToPrevPage() {
        mWebView?.scrollToPrevPage()
    }

    /**
     * Returns true only after stepping back in WebView history; a null WebView or an empty history
     * returns false so the caller handles back itself.
     */
    override fun handleBackPressed(): Boolean {
        if (mWebView?.canGoBack() == true) {
            super.onBackPressed()
        } else {
            return false
        }
        return true
    }

    override fun onReceivedError(errorCode: Int, desc: String?, failingUrl: String?) {
        // Without a layout_base container neither the error page nor the toast appears. With
        // errorCode -2 and desc "timeout" the message is the load-failed text, a line break, then
        // "timeout (-2)".
        view?.findViewById<ViewGroup>(R.id.layout_base)?.let {
            LoadErrorPageView(App.get())
                .refreshListener {
                    // Retry reloads whatever page failed, not the start URL.
                    mWebView?.reload()
                }
                .attachTo(it)
                .message(
                    StringUtils.format(
                        "%s%n%s (%s)", Res.getString(R.string.general_load_failed),
                        desc, errorCode
                    )
                )
                .show()

            // The exception carries the code and description alongside the user-facing load-failed
            // text.
            ToastUtils.showToast(
                this,
                WebviewException(
                    "rally fragment load failed " +
                            "$errorCode $desc"
                ),
                R.string.general_load_failed
            )
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // Runs after every finished load, so the icon follows history as the user navigates; a
        // null WebView clears it.
        if (mWebView?.canGoBack() == true) {
            toolbar?.setNavigationIcon(R.drawable.ic_v_back)
        } else {
            toolbar?.navigationIcon = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        inflater.inflate(R.menu.share, menu)
    }

    /**
     * Returns true for every id, including unknown ones, so no menu event is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.category -> {
                WorksKindFragment().withArguments(WorksKindFragment.KEY_VIP_STORAGE to false)
                    .showAsActivity(this)
            }

            R.id.action_search -> {
                StoreSearchFragment().showAsActivity(this)
            }

            R.id.action_share -> {
                // Shares the WebView's current URL, with the page title as the default title.
                ShareUrlEditFragment().withArguments(
                    "key_share_url" to webviewUrl,
                    "key_default_title" to StringUtils.toStr(title)
                ).showAsActivity(PageOpenHelper.from(this))
            }
        }
        return true
    }

    companion object {
        /**
         * Start page for the first load and for a refresh with no history.
         */
        private const val RALLY_URL = "https://read.talderex.com/rally/"
    }
}
