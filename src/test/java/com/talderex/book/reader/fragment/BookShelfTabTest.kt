package com.talderex.book.reader.fragment

import android.graphics.Rect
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
        // The list header's chips stand in one row, they and the controls each in a place of their own.
        val header = listOf(R.id.filter_all, R.id.filter_group, R.id.filter_history, R.id.shelf_book_list_header_filter, R.id.shelf_book_manage)
            .map { id -> shelf.requireView().findViewById<View>(id).let { IntArray(2).apply { it.getLocationOnScreen(this) }.let { (x, y) -> Rect(x, y, x + it.width, y + it.height) } } }
        assertTrue(header.toString(), header[0].top == header[1].top && header[1].top == header[2].top)
        header.forEachIndexed { i, a -> header.drop(i + 1).forEach { b -> assertFalse("$a $b", Rect.intersects(a, b)) } }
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
