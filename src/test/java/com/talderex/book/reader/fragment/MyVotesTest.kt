/*
 * Opens the vote page for a signed-in reader and checks how its three counts sit against their
 * labels. The count views are looked up again through a lambda each time they are used. Every
 * position is compared in window coordinates via at and centre.
 */
package com.talderex.book.reader.fragment

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My votes (我的投票) shows today's tickets, the used and the rest, each count over the words that say what it counts. */
@RunWith(RobolectricTestRunner::class)
class MyVotesTest {
    @Test
    fun eachCountStandsOverItsWords() {
        signInAsReader()
        val page = openLink("ark://p/vote_mine")
        // The lambda looks the three views up afresh on each call, so later checks see whatever
        // the page has bound by then.
        val counts = { listOf(R.id.mine_vote_list_item_count, R.id.mine_vote_today_used, R.id.mine_vote_today_rest).map { page.findViewById<android.widget.TextView>(it) } }
        // Waits until all three counts hold text, which shows the vote data has been bound.
        assertTrue(idleUntil { counts().all { it.text.isNotEmpty() } })
        // Labels are found by their resolved string text, and !! fails the test if any label is
        // absent.
        val words = listOf(R.string.mine_vote_count_get, R.string.mine_vote_count_used, R.string.mine_vote_count_rest).map { findText(page, page.getString(it))!! }
        // each count over its words, in columns that stand apart
        counts().zip(words).forEach { (count, word) ->
            assertTrue(count.isShown && word.isShown && at(count)[1] + count.height <= at(word)[1] && kotlin.math.abs(centre(count) - centre(word)) <= 2)
        }
        // Each label must end strictly left of where the next one starts, so the three columns run
        // left to right without touching.
        assertTrue(words.zipWithNext().all { (a, b) -> at(a)[0] + a.width < at(b)[0] })
    }

    private fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }

    /**
     * Horizontal centre in window coordinates; for example, x 100 and width 60 give 130, and each
     * count and its label may differ by at most 2.
     */
    private fun centre(v: View) = at(v)[0] + v.width / 2
}
