package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.fragment.BaseWebFragment

class CompetitionFragment : BaseWebFragment() {
    var pageFinishedCallback: ((url: String?) -> Unit)? = null

    /**
     * Read once on first use, so changing the channel argument afterwards has no effect; an
     * unknown or missing channel falls back to the contest page, and CHANNEL_CONTEST is never
     * compared against.
     */
    private val targetUrl by lazy {
        when(arguments?.getString(KEY_CHANNEL)) {
            CHANNEL_COMPETITION -> "https://bookstore.example/competition/all"
            CHANNEL_RALLY -> "https://bookstore.example/rally/"
            else -> "https://bookstore.example/contest/"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enablePullToRefresh(false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Loading waits until the tab is first shown rather than view creation.
        loadUrl(targetUrl)
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        pageFinishedCallback?.invoke(url)
    }

    /**
     * Instead of closing, resets to the start page; history is cleared once the reloaded start
     * page finishes loading so back navigation cannot return to pages from before the reset.
     */
    override fun closeWebview() {
        mWebView?.post {
            needClearHistory = true
            loadUrl(targetUrl)
        }
    }

    companion object {
        val KEY_CHANNEL = "key_channel"
        private const val CHANNEL_COMPETITION = "competition"
        private const val CHANNEL_CONTEST = "contest"
        private const val CHANNEL_RALLY = "rally"
    }
}
