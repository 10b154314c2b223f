/*
 * Shows one essay as a web page and offers a share action for it, with the essay id from the
 * fragment arguments feeding the page URL, the tracking keys and the share editor alike.
 */
package com.talderex.book.reader.fragment.web

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseWebFragment
import com.talderex.book.reader.fragment.share.ShareEssayEditFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage

class EssayReaderFragment : BaseWebFragment(), TrackablePage {
    /**
     * Read once on first use; a missing bundle or key gives 0, which then flows unchanged into the
     * URL, tracking keys and share arguments.
     */
    private val essayId: Int by lazy {
        arguments?.getInt(KEY_ESSAY_ID, 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (toolbar?.layoutParams as LinearLayout.LayoutParams).topMargin = 0

        optionsMenu(R.menu.share) {
            ShareEssayEditFragment().withArguments(
                    ShareEssayEditFragment.KEY_WORKS_ID to essayId).showAsActivity(this)
        }

        loadUrl(AppUri.withWebPath("reader", "essay", essayId).toString())

        checkEInkScroll()
    }

    override fun getPageInfo(): PageInfo {
        return Page.Profile("essay_reader/$essayId", "essay_reader/$essayId", 310)
    }

    @JavascriptInterface
    fun get_agent_works_list_uri(agentId: String) = AppUri.agent(agentId.toInt()).toString()

    companion object {
        const val KEY_ESSAY_ID = "key_essay_id"
    }
}
