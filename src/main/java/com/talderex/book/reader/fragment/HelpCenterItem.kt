/*
 * Web help page that loads feedback-center pages inside its own web view and hands every other
 * link to the app's page opener as a new page.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.view.Menu
import android.view.MenuInflater

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.util.UriUtils

class HelpCenterItem : GeneralWebFragment() {
    init {
        setDismissLoadingDelayTime(0)
    }

    /**
     * Only last path segments are compared. Any URL ending in the same segment as one of the three
     * feedback URLs loads in place, whatever its host. Returning true tells the web view this
     * fragment handled the link.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val currentPath = getLastPathSegment(url)
        val appealAccountPath = getLastPathSegment(FeedbackCenterFragment.FEEDBACK_CENTER_ACCOUNT_URL)
        val appealContentPath = getLastPathSegment(FeedbackCenterFragment.FEEDBACK_CENTER_READER_URL)
        val authorContentPath = getLastPathSegment(FeedbackCenterFragment.FEEDBACK_CENTER_AUTHOR_URL)

        // Feedback center pages load in place; everything else opens as a new page
        if (currentPath == appealAccountPath || currentPath == appealContentPath || currentPath == authorContentPath) {
            return false
        }

        PageOpenHelper.from(this).open(url)
        return true
    }

    /**
     * A null url, or one with no last segment, gives an empty string.
     */
    fun getLastPathSegment(url: String?): String {
        return if (url == null) {
            ""
        } else UriUtils.getLastPathSegment(Uri.parse(url)).orEmpty()
    }

    // No options menu for help pages
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

}
