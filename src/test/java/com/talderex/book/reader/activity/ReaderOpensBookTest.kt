/*
 * Drives the reader end to end under Robolectric: after test-server sign-in, a book is opened
 * through FacadeActivity's OPEN_BOOK intent, whose forwarded intent starts ReaderProxyActivity.
 * The test turns two pages and checks chapter package ids and page text. It then destroys the
 * reader and opens the same book again, expecting page 2. Both openBook and the page checks wait
 * through idleUntil, which drains the main looper until a condition holds.
 */
package com.talderex.book.reader.activity

import android.content.Intent
import android.os.Looper
import com.talderex.book.reader.R
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.view.ReaderRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's OPEN_BOOK entry opens a book in the reader, which turns pages and reopens at the kept page. */
@RunWith(RobolectricTestRunner::class)
class ReaderOpensBookTest {
    @Test
    fun openBookShowsFirstChapterTurnsAndReopensAtPageTwo() {
        // Server, agreement and sign-in are set before any activity is built, so both openBook
        // calls run under one session.
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))

        val first = openBook(101)
        val reader = first.get()
        val pages = reader.findViewById<ReaderRecyclerView>(R.id.reader_recycler_view)
        pages.gotoNextPage()
        // Page turns finish asynchronously, so currentPage is polled rather than asserted right
        // after gotoNextPage.
        idleUntil { reader.currentPage == 1 }
        val book = reader.book!!
        assertEquals(1011, book.getChapterByPage(1)?.packageId)
        val text = book.getTextWithFallback(book.getPageInfo(1).calculateRange(), false).toString()
        assertTrue(text, text.contains("The lamp was lit at dusk"))
        pages.gotoNextPage()
        idleUntil { reader.currentPage == 2 }
        // The first reader is fully destroyed, so the second must restore page 2 from what was
        // kept rather than from a live instance.
        first.pause().stop().destroy()

        val reopened = openBook(101)
        val second = reopened.get()
        idleUntil { second.currentPage == 2 }
        assertEquals(2, second.currentPage)
        assertEquals(1012, second.book!!.getChapterByPage(2)?.packageId)
        reopened.pause().stop().destroy() // no later test meets this reader still registered
    }

    /**
     * Sends the widget's OPEN_BOOK intent to FacadeActivity, starts the reader it opens and waits
     * until its pages show the book paged with its downloaded packages (the book of an earlier reader may
     * still be at hand).
     */
    private fun openBook(worksId: Int): ActivityController<ReaderProxyActivity> {
        val app = RuntimeEnvironment.getApplication()
        val open = Intent(app, FacadeActivity::class.java)
            .setAction("com.talderex.book.reader.action.OPEN_BOOK").setData(AppUri.reader(worksId))
        Robolectric.buildActivity(FacadeActivity::class.java, open).setup()
        // The started-activity queue is drained in full, and only the last intent aimed at
        // ReaderProxyActivity is used.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val intent = started.last { it.component?.className == ReaderProxyActivity::class.java.name }
        val reader = Robolectric.buildActivity(ReaderProxyActivity::class.java, intent).setup()
        idleUntil {
            reader.get().findViewById<ReaderRecyclerView>(R.id.reader_recycler_view).adapter != null &&
                reader.get().book?.let { it.getTextWithFallback(it.getPageInfo(1).calculateRange(), false).isNotEmpty() } == true
        }
        return reader
    }

    private fun idleUntil(done: () -> Boolean) {
        // On timeout this simply returns after 30 seconds, leaving the caller's assertions to
        // report the failure.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
