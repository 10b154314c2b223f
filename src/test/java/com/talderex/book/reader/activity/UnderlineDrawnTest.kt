package com.talderex.book.reader.activity

import android.view.View
import com.talderex.book.reader.fragment.ReaderSteps
import com.talderex.book.reader.fragment.SignedInPages.drawn
import com.talderex.book.reader.fragment.SignedInPages.touch
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.UnderLineManager.UnderLineStyle.Companion.STYLE_WAVY_RED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** An underline made from the selection's menu is drawn under its word on the page, and goes with 删除划线;
 *  restyled from the menu once the server has it, it stays one note there, in its new style. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnderlineDrawnTest : ReaderSteps() {

    /** 划线 on "lamp" of page 1, the menu closed by a tap below it: a pixel at the foot of the word's line differs from the one under "The" before it, until 删除划线. */
    @Test
    fun underlineIsDrawnUnderItsWordUntilDeleted() {
        openBook()
        idleUntil { pages.adapter != null && text(2).contains("The storm came") && settled() }
        reader.currentPage = 1
        // the foot of the line at the character [char], in the window
        fun foot(char: Int) = lamp(char).apply { offset(2, -1) }
        val word = foot(5)
        val ground = foot(1)
        fun marked(): Boolean {
            val shot = drawn(reader.window.decorView)
            return shot.getPixel(word.x, word.y) != shot.getPixel(ground.x, ground.y)
        }
        assertFalse(marked())

        longPress().addUnderLineBtn.performClick()
        touch(reader.window.decorView, reader.window.decorView.width / 2f, reader.window.decorView.height - 10f) // below the menu, which closes
        idleUntil { !layer.isPopupShowing && marked() }
        assertTrue(!layer.isPopupShowing && marked())

        longPress().deleteUnderLineBtn.performClick()
        idleUntil { !marked() }
        assertFalse(marked())
    }

    /** 划线 on "lamp", then, once the stand-in has given the underline its id, the style row's red: the works' notes hold that one underline, red (not a second one). */
    @Test
    fun underlineRestyledOnceSentStaysOneNote() {
        openBook()
        idleUntil { pages.adapter != null && text(2).contains("The storm came") && settled() }
        reader.currentPage = 1
        val menu = longPress()
        menu.addUnderLineBtn.performClick()
        val notes = AnnotationManager.ofWorks(101)
        idleUntil { notes.listAllMine().singleOrNull { it.isUnderline }?.serverId != null }
        val red = menu.underStyleContainer.findViewWithTag<View>(STYLE_WAVY_RED)
        idleUntil { red.isShown }
        red.performClick()
        fun underlines() = notes.listAll().filter { it.isUnderline }
        idleUntil { underlines().any { it.mark_style == STYLE_WAVY_RED } }
        val styles = underlines().map { it.mark_style }
        longPress().deleteUnderLineBtn.performClick() // the device keeps its notes: the next case's page starts unmarked
        assertEquals(listOf(STYLE_WAVY_RED), styles)
    }
}
