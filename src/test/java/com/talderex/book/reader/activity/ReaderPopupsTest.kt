package com.talderex.book.reader.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ReaderConfig
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.ReaderSteps
import com.talderex.book.reader.fragment.reader.ReaderSearchDialogFragment
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.task.InReaderSearchTaskRegex
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.TranslationView
import com.talderex.book.reader.view.page.TextPageView
import com.talderex.book.reader.view.panel.ReaderPanelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The selection menu and the translation stand on a balloon, readable, above the word, a tap beside it only closing it; the panel's search sheet shows its results expanded. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderPopupsTest : ReaderSteps() {
    /** Works 101 opened from the app's OPEN_BOOK link by the signed-in reader, paged. */
    @Before
    fun openReader() {
        openBook()
        idleUntil { pages.adapter != null && text(2).contains("The storm came") && settled() }
    }

    /** Each word of the long-pressed word's menu and of its translation, with its credit line, reads clearly on what is drawn behind it, none over another. */
    @Test
    fun menuAndTranslationAreReadableOnTheirBalloon() {
        longPressLamp()
        assertReadable(listOf("划线", "笔记", "分享", "复制", "纠错", "翻译"))

        val menu = layer.descendants().filterIsInstance<PopupMenuView>().single()
        (menu.extraCommandContainer.getChildAt(0) as TextView).performClick()
        idleUntil { layer.descendants().any { it is TranslationView && it.isLaidOut } }
        assertReadable(listOf("lamp", "n. 灯；灯火", "Translation credit to: glossary"))
    }

    /** The long-pressed word's menu stands above the word, clear of it, its balloon's arrow pointing at the word. */
    @Test
    fun menuStandsAboveTheWordWithItsArrow() {
        val word = longPressLamp()
        val balloon = layer.getChildAt(0).let { b -> IntArray(2).also(b::getLocationInWindow).let { (x, y) -> Rect(x, y, x + b.width, y + b.height) } }
        assertTrue("$balloon $word", balloon.bottom <= word.top && balloon.left <= word.centerX() && word.centerX() <= balloon.right)
        val window = reader.window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        assertEquals(Res.getReaderColor(ReaderConfig.COLOR_POPUP_BG), shot.getPixel(word.centerX(), word.top - 3.dp))
    }

    /** A tap beside the menu, on the page's right edge, closes the menu and drops the selection, and the page stays. */
    @Test
    fun tapBesideTheMenuClosesItWithoutTurningThePage() {
        longPressLamp()
        val window = reader.window.decorView
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, it, window.width - 10f, window.height * 0.9f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!layer.isPopupShowing && !SelectionManager.isTextSelected)
        assertEquals(1, reader.currentPage)
    }

    /** 搜索 of the more-setting panel peeks its 77dp box; a tap on the box expands it, and "storm" lists its result in full under the box; a tap jumps there. */
    @Test
    fun searchSheetExpandsToItsResultsAndTapJumps() {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            pages.dispatchTouchEvent(MotionEvent.obtain(time, time, it, pages.width / 2f, pages.height / 2f, 0))
        }
        val panel = reader.findViewById<ReaderPanelView>(R.id.reader_panel).binding
        idleUntil { panel.toolbar.isShown }
        panel.toolbar.descendants().filterIsInstance<ActionMenuItemView>().single().performClick()
        idleUntil { panel.readerMoreSetting.descendants().any { it is TextView && it.text == "搜索" && it.isShown } }
        val cell = panel.readerMoreSetting.descendants().filterIsInstance<TextView>().first { it.text == "搜索" && it.isShown }
        generateSequence(cell as View) { it.parent as View }.first { it.hasOnClickListeners() }.performClick()
        fun sheet() = reader.supportFragmentManager.fragments.filterIsInstance<ReaderSearchDialogFragment>().singleOrNull()
        fun box() = sheet()?.dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        idleUntil { sheet()?.behavior?.state == BottomSheetBehavior.STATE_COLLAPSED && box()?.isLaidOut == true && !box()!!.isLayoutRequested }
        val decor = sheet()!!.dialog!!.window!!.decorView
        val box = box()!!
        assertEquals(77.dp, (box.parent as View).height - box.top)

        decor.descendants().filterIsInstance<SearchView>().single().performClick()
        decor.descendants().filterIsInstance<EditText>().first().setText("storm")
        val list = decor.findViewById<RecyclerView>(android.R.id.list)
        idleUntil { sheet()!!.behavior?.state == BottomSheetBehavior.STATE_EXPANDED && list.childCount > 0 && !list.isLayoutRequested }
        val row = list.getChildAt(0)
        val search = decor.findViewById<View>(R.id.search)
        assertTrue("${row.bottomOnScreen()} ${decor.height}", row.topOnScreen() >= search.bottomOnScreen() && row.bottomOnScreen() <= decor.height)
        assertTrue(row.descendants().any { it is TextView && it.text.startsWith("The storm came") && it.isShown })

        row.performClick()
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        idleUntil { reader.currentPage == 2 }
        assertEquals(2, reader.currentPage)
    }

    /** A regex search of text with an unbalanced parenthesis finds nothing and still reports its end, which the search's wait counts on. */
    @Test
    fun regexSearchOfAnUnbalancedParenthesisEndsAndReportsItsEnd() {
        var ended = false
        val results = InReaderSearchTaskRegex(101, "storm (", emptyList(), emptyMap(), 1012) { ended = true }.call()
        assertTrue(ended && results.isEmpty())
    }

    /** Each of [words] is shown in the popup layer, no two overlapping, each with contrast of 4.5 at least to the window's pixel at its corner. */
    private fun assertReadable(words: List<String>) {
        val window = reader.window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val views = words.map { w -> layer.descendants().filterIsInstance<TextView>().single { it.text.toString() == w && it.isShown } }
        val rects = views.map { v -> IntArray(2).also(v::getLocationInWindow).let { (x, y) -> Rect(x, y, x + v.width, y + v.height) } }
        rects.forEachIndexed { i, a -> rects.drop(i + 1).forEach { b -> assertTrue("${words[i]} $a $b", !Rect.intersects(a, b)) } }
        views.zip(rects).forEach { (v, r) ->
            assertTrue("${v.text}: ${v.lineCount} lines, $r", v.lineCount == 1 && r.left >= 0 && r.right <= window.width)
            val contrast = ColorUtils.calculateContrast(v.currentTextColor, shot.getPixel(r.left, r.top))
            assertTrue("${v.text}: $contrast", contrast >= 4.5)
        }
    }

    /** Long-presses "lamp" on page 1 as a finger does and waits for its menu; answers where the word stands in the window. */
    private fun longPressLamp(): Rect {
        reader.currentPage = 1
        longPress()
        idleUntil { !layer.isLayoutRequested }
        val page = pages.descendants().filterIsInstance<TextPageView>().first { it.mPage == 1 && it.isShown }
        val part = page.visibleParagraphs().first { it.paragraph.printableText.contains("The lamp was lit") }
        val at = page.pointOf(Position(1011, page.chapterIndex, part.paragraph.id, part.index, 4))!!
        val word = part.paragraph.getRectsByRange(4, 8, part.startLine, part.lineCount).single()
        word.offset(at.x - word.left, at.y - word.bottom)
        return Rect().also(word::roundOut).apply { IntArray(2).also(page::getLocationInWindow).let { (x, y) -> offset(x, y) } }
    }

    private fun View.topOnScreen() = IntArray(2).also { getLocationOnScreen(it) }[1]

    private fun View.bottomOnScreen() = topOnScreen() + height
}
