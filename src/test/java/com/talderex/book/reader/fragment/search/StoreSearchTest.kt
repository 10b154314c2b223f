/*
 * Drives the store search on Robolectric against the test server. A FacadeActivity built with the
 * OPEN_SEARCH action starts a GeneralFragmentActivity, and each case builds that page itself from
 * the started intent. The case then types into R.id.search_input and polls with idleUntil until
 * the shown texts change. The texts helper collects what the screen shows, and label, top and
 * bottom compare where views sit on screen. The last case saves the page's state through its
 * controller, then builds a second activity from the same intent and that bundle.
 */
package com.talderex.book.reader.fragment.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.SearchContentWorksFragment
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.SearchRepo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * FacadeActivity's OPEN_SEARCH opens the store search; the works a query typed in its box matches
 * show as suggestions, and once submitted in the result list; the search history keeps the query. A works'
 * in-book results page the system restores after its process ended shows the matches again.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSearchTest {
    /**
     * Sign-in is done by hand: useTestServer, then the accepted agreement, then a password login,
     * all before FacadeActivity is built.
     */
    @Test
    fun openSearchListsOnlyTheMatchingWorksAndKeepsTheQueryInHistory() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        val open = Intent(app, FacadeActivity::class.java).setAction("com.talderex.book.reader.OPEN_SEARCH")
        Robolectric.buildActivity(FacadeActivity::class.java, open).setup()
        // generateSequence drains every intent the application recorded until nextStartedActivity
        // returns null. single then requires exactly one of them to target
        // GeneralFragmentActivity, and fails on none or several.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val intent = started.single { it.component?.className == GeneralFragmentActivity::class.java.name }
        val page = Robolectric.buildActivity(GeneralFragmentActivity::class.java, intent).setup().get()
        // idleUntil returns quietly after 30 s, so a search box that never appears shows up as a
        // failure on the lines after, not here.
        idleUntil { page.findViewById<EditText>(R.id.search_input) != null }
        val box = page.findViewById<EditText>(R.id.search_input)
        box.setText("salt")
        // As the text changes, the suggestions list the works it matches.
        idleUntil { "Ilan Dufresne 著" in texts(page.window.decorView) }
        // The message is the whole list of shown texts, so a failure prints what the screen held.
        assertTrue(texts(page.window.decorView).toString(), "Ilan Dufresne 著" in texts(page.window.decorView))
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and submits the
        // query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait needs both the filter bar label and the matching title, so the checks below run
        // on the result list rather than on the suggestions.
        idleUntil { texts(page.window.decorView).containsAll(listOf("筛选", "Gardens of Salt")) }
        val shown = texts(page.window.decorView)
        assertTrue(shown.toString(), "Gardens of Salt" in shown)
        // Either of the two other titles on screen fails the case: the result list may hold only
        // the match.
        assertFalse(shown.toString(), "The Lighthouse Keeper" in shown || "Night Train Stories" in shown)
        // Back to an empty box, the entrance page lists the submitted query in the search history.
        box.setText("")
        idleUntil { "搜索历史" in texts(page.window.decorView) }
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).containsAll(listOf("搜索历史", "salt")))
    }

    @Test
    fun popularSearchesAndTheResultsForMiraShowUnderTheSearchBox() {
        SignedInPages.signInAsReader()
        // Hot words are synced before the search page opens, and the wait for "Popular searches"
        // depends on them.
        SearchRepo.HotWordsRepo.syncHotSearchWords()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(app, FacadeActivity::class.java).setAction("com.talderex.book.reader.OPEN_SEARCH")).setup()
        val page = SignedInPages.nextPage()
        idleUntil { label(page, "Popular searches") != null }
        val box = page.findViewById<EditText>(R.id.search_input)
        // top and bottom are screen y coordinates, so the box's bottom edge must lie at or above
        // the label's top edge.
        assertTrue(bottom(box) <= top(label(page, "Popular searches")!!))
        box.apply { setText("mira") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // refreshes is a lambda, so each call walks the current view tree again and sees refresh
        // layouts added after the submit.
        val refreshes = { SignedInPages.views(page.window.decorView).filterIsInstance<SmartRefreshLayout>() }
        // all over an empty list is true, so a page with no SmartRefreshLayout passes the refresh
        // part of the wait at once.
        idleUntil { label(page, "The Lighthouse Keeper") != null && label(page, "筛选") != null && refreshes().all { it.state == RefreshState.None } }
        // The tabs, the filter bar and the results stand one under the other, no refresh spinner left over them.
        assertTrue(refreshes().map { it.state }.toString(), refreshes().all { it.state == RefreshState.None })
        val tabs = page.findViewById<View>(R.id.view_pager_tab)
        val filterBar = label(page, "筛选")!!
        // Box, tabs and filter bar must stack in that order; edges that touch (equal values) pass.
        assertTrue(bottom(box) <= top(tabs) && bottom(tabs) <= top(filterBar))
        assertTrue(bottom(filterBar) <= top(label(page, "The Lighthouse Keeper")!!))
    }

    @Test
    fun inBookResultsRestoredAfterTheProcessEndedShowTheMatchesAgain() {
        SignedInPages.signInAsReader()
        SearchContentWorksFragment("102", "tide").showAsActivity(null as PageOpenHelper?)
        val opened = SignedInPages.started(GeneralFragmentActivity::class.java)
        // A findText result of null, or a view that is not shown, counts as no match.
        val match = { page: Activity -> SignedInPages.findText(page, "Samphire grows where the tide forgets.")?.isShown == true }
        assertTrue(SignedInPages.idleUntil { match(opened.get()) })
        // the system keeps the page's saved state, and builds the activity again from it in a new process
        val saved = Bundle().also { opened.pause().stop().saveInstanceState(it) }
        // The new activity gets only the old page's intent and the saved bundle passed to setup,
        // so the matches must come back from those two alone.
        val restored = Robolectric.buildActivity(GeneralFragmentActivity::class.java, opened.get().intent).setup(saved).get()
        assertTrue(SignedInPages.idleUntil { match(restored) })
    }

    /**
     * Returns the first shown TextView whose whole text equals text, or null; a partial match does
     * not count.
     */
    private fun label(page: Activity, text: String) =
        SignedInPages.views(page.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * getLocationOnScreen fills [x, y], and index 1 is the top edge; a view at y 200 with height
     * 48 gives bottom 248.
     */
    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun bottom(v: View) = top(v) + v.height

    /**
     * The walk is depth-first in child order, and a view that is not shown drops its whole
     * subtree. Texts are not trimmed.
     */
    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else
        listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())

    /**
     * done is checked before each step, so a condition already true runs no looper at all. Each
     * round sleeps 20 ms of real time and moves the main looper 100 ms; after 30 s of real time it
     * stops without throwing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
