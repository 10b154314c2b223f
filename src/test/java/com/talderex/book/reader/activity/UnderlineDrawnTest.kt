package com.talderex.book.reader.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.view.page.ReaderPopupLayerView
import com.talderex.book.reader.view.page.TextPageView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Issue 55: an underline made from the selection's menu is drawn under its word on the page, and goes with 删除划线. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnderlineDrawnTest {
    private lateinit var controller: ActivityController<ReaderProxyActivity>
    private val reader get() = controller.get()
    private val layer get() = reader.findViewById<ReaderPopupLayerView>(R.id.reader_popup_layer_view)

    @After
    fun closeReader() {
        if (!reader.isDestroyed) controller.pause().stop().destroy()
    }

    /** 划线 on "lamp" of page 1, the menu closed by a tap below it: a pixel at the foot of the word's line differs from the one under "The" before it, until 删除划线. */
    @Test
    fun underlineIsDrawnUnderItsWordUntilDeleted() {
        SignedInPages.signInAsReader()
        Manifest.sync(101)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(app, FacadeActivity::class.java)
            .setAction("com.talderex.book.reader.action.OPEN_BOOK").setData(AppUri.reader(101))).setup()
        controller = Robolectric.buildActivity(ReaderProxyActivity::class.java, generateSequence { shadowOf(app).nextStartedActivity }
            .last { it.component?.className == ReaderProxyActivity::class.java.name }).setup()
        val pages = reader.findViewById<ReaderRecyclerView>(R.id.reader_recycler_view)
        idleUntil { pages.adapter != null && reader.book?.let { it.getTextWithFallback(it.getPageInfo(2).calculateRange(), false).contains("The storm came") } == true &&
            !WorksDownloadManager.isScheduled(101) && !WorksDownloadManager.isDownloading(101) && !PagingTaskManager.isPaging(101) }
        reader.currentPage = 1
        fun page() = pages.descendants().filterIsInstance<TextPageView>().firstOrNull { it.mPage == 1 && it.isShown }
        idleUntil { page()?.visibleParagraphs()?.any { it.paragraph.printableText.contains("The lamp was lit") } == true }
        val page = page()!!
        val part = page.visibleParagraphs().first { it.paragraph.printableText.contains("The lamp was lit") }
        val origin = IntArray(2).also(page::getLocationInWindow)
        // the foot of the line at the character of the offset, in the window
        fun foot(offset: Int) = page.pointOf(Position(1011, page.chapterIndex, part.paragraph.id, part.index, offset))!!
            .let { Point(origin[0] + it.x.toInt() + 2, origin[1] + it.y.toInt() - 1) }
        val word = foot(5)
        val ground = foot(1)
        fun marked(): Boolean {
            val window = reader.window.decorView
            val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            return shot.getPixel(word.x, word.y) != shot.getPixel(ground.x, ground.y)
        }
        assertFalse(marked())

        longPress(word).addUnderLineBtn.performClick()
        touch(reader.window.decorView.width / 2, reader.window.decorView.height - 10, 0) // below the menu, which closes
        idleUntil { !layer.isPopupShowing && marked() }
        assertTrue(!layer.isPopupShowing && marked())

        longPress(word).deleteUnderLineBtn.performClick()
        idleUntil { !marked() }
        assertFalse(marked())
    }

    /** Long-presses the word at [at] (window coordinates, at the foot of its line) and gives the menu that comes. */
    private fun longPress(at: Point): PopupMenuView {
        touch(at.x, at.y - 6, 1000)
        idleUntil { layer.descendants().any { it is PopupMenuView && it.isLaidOut } }
        return layer.descendants().filterIsInstance<PopupMenuView>().single()
    }

    private fun touch(x: Int, y: Int, holdMillis: Long) {
        val window = reader.window.decorView
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        window.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())
}
