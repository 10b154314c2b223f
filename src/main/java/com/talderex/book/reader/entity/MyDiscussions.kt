/*
 * Pairs a work with the number of comments on it, and supplies a count label and a click handler
 * that opens that work's comment tabs.
 */
package com.talderex.book.reader.entity

import android.view.View
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.manager.cache.Identifiable

data class MyDiscussions(
        val comment_count: Int,
        val works: Works
) : Identifiable {
    /**
     * Every instance returns the same id 0, so any two of them count as the same item wherever
     * this identity is compared.
     */
    override val id: Any
        get() = 0

    data class Works(
            val author: String,
            val cover_label: String?,
            val cover_url: String,
            val id: Int,
            val identities: Int,
            val subtitle: String?,
            val title: String
    )

    fun onClick(view: View) {
        /**
         * Passes the work id, the check-mine flag set to true and a default tab index of 0, then
         * shows the fragment as an activity from the clicked view.
         */
        CommentTabFragment().withArguments(CommentTabFragment.KEY_WORKS_ID to works.id, CommentTabFragment.KEY_CHECK_MINE to true, "default_tab_index" to 0)
                .showAsActivity(view)
    }

    /**
     * For example, a comment_count of 5 gives "5 讨论".
     */
    val info: String
        get() = "$comment_count 讨论"
}
