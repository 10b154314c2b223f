/*
 * Web fragment for one tab. It stores its URL and channel as fragment arguments and queues an
 * extra load for certain targets. It paints its refresh container with the page colour and passes
 * each finished page URL to an optional callback. Sharing and pull-to-refresh are off, init is
 * lazy, and it does not fit system windows.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.helper.DelayTaskDispatcher
import com.talderex.book.reader.helper.Task
import com.talderex.book.reader.page.TrackablePage
import org.jetbrains.anko.setBackgroundColor

class OriginalTabWebViewFragment : GeneralWebFragment(), TrackablePage {
    init {
        enableShare = false
        setLazyInit(true)
        isFitsSystemWindows = false
    }

    /**
     * Builder-style setters store their value under an argument key and return this, so they can
     * be chained right after construction.
     */
    fun url(url: String?): OriginalTabWebViewFragment {
        bindArgument("key_url", url)
        return this
    }

    fun channel(channel: String): OriginalTabWebViewFragment {
        bindArgument(KEY_CHANNEL, channel)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a target URL containing the substring "rally" gets this extra load queued through
        // DelayTaskDispatcher.
        if (targetUrl.contains("rally")) {
            DelayTaskDispatcher()
                .addTask(object : Task {
                    override fun run() {
                        loadUrl(targetUrl)
                    }
                }).start()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // mSwipeRefreshLayout must already exist at this point, since it is used before the
        // superclass builds the content view.
        mSwipeRefreshLayout.setBackgroundColor(getThemedColor(R.attr.background_page))
        return super.onCreateContentView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off only after the superclass has finished setting up the
        // view.
        enablePullToRefresh(false)
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // The callback runs after the superclass handling, and only when one has been assigned.
        pageFinishedCallback?.invoke(url)
    }

    /**
     * Null by default. Assign it from outside to receive the URL of each finished page.
     */
    var pageFinishedCallback: ((url: String?) -> Unit)? = null

    companion object {
        /**
         * Argument key under which channel() stores its value.
         */
        const val KEY_CHANNEL = "channel"
    }

    override fun closeWebview() {
        // Posted to the web view's thread; history is cleared once the reloaded target finishes
        // loading, which leaves no back stack to return to.
        mWebView?.post {
            needClearHistory = true
            loadUrl(targetUrl)
        }
    }
}
