package com.talderex.book.reader.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home's bookshelf tab lists the works on the server user's shelf (its list-mode rows), its filter panel closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BookShelfTabTest {

    @Test
    fun shelfTabShowsTheUsersShelf() {
        useTestServer()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val shelf = BookShelfFragment()
        activity.showContent(shelf)
        val rows = { shelf.view?.findViewById<View>(R.id.list)?.let { texts(it) }.orEmpty() }
        val until = System.currentTimeMillis() + 15_000
        while ("The Lighthouse Keeper" !in rows() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(rows().toString(), "The Lighthouse Keeper" in rows())
        // The filter panel stays off the list until the list header's filter opens it.
        val panel = shelf.requireView().findViewById<View>(R.id.filter_panel)
        assertFalse(panel.isShown)
        shelf.requireView().findViewById<View>(R.id.shelf_book_list_header_filter).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(panel.isShown)
    }

    private fun texts(v: View): List<String> =
        listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())
}
