package com.talderex.book.reader.activity

import android.content.Intent
import android.os.Looper
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.view.ReaderRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 10: the reader opens a book at its title page, turns to the first chapter and the next, and reopens there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ReaderOpensBookTest {
    @Test
    fun readerOpensAtPageOneTurnsAndReopensAtPageTwo() {
        useTestServer()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReaderProxyActivity::class.java)
            .putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, 101)
        val first = Robolectric.buildActivity(ReaderProxyActivity::class.java, intent).setup()
        idleUntil { first.get().book != null }
        val book = first.get().book!!
        val pages = first.get().findViewById<ReaderRecyclerView>(R.id.reader_recycler_view)
        assertEquals(0, first.get().currentPage)
        pages.gotoNextPage()
        idleUntil { first.get().currentPage == 1 }
        assertEquals(1011, book.getChapterByPage(first.get().currentPage)?.packageId)
        // the book is paged again once its packages are here: read the text of the one shown
        fun text() = first.get().book!!.let { it.getTextWithFallback(it.getPageInfo(1).calculateRange(), false).toString() }
        idleUntil { text().isNotEmpty() }
        val text = text()
        assertTrue(text, text.contains("The lamp was lit at dusk"))
        pages.gotoNextPage()
        idleUntil { first.get().currentPage == 2 }
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(ReaderProxyActivity::class.java, Intent(intent)).setup()
        idleUntil { second.get().book != null && second.get().currentPage == 2 }
        assertEquals(1012, second.get().book!!.getChapterByPage(second.get().currentPage)?.packageId)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
