/*
 * Checks that RichText adds nothing for null or empty text, that its spans cover only their own
 * text, and how parseTextLink links words given as TextLink entries.
 */
package com.talderex.book.reader.util

import android.text.style.StyleSpan
import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.span.TouchableSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RichText takes what callers hand it. */
@RunWith(RobolectricTestRunner::class)
class RichTextTest {
    @Test
    fun spansCoverOnlyTheirTextAndEmptyTextAddsNothing() {
        // The null append and the empty span append add no characters, so the text is a plus bc.
        val text = RichText().append("a").appendBoldText("bc").append(null as CharSequence?).appendWithSpans("", StyleSpan(0))
        assertEquals("abc", text.toString())
        val spans = text.getSpans(0, text.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        // The bold span starts at index 1 and ends at 3, covering only bc.
        assertEquals(1, text.getSpanStart(spans[0]))
        assertEquals(3, text.getSpanEnd(spans[0]))
    }

    @Test
    fun aLinksWordsHoldingABackslashAreLinkedWhole() {
        // The Kotlin literal a\\b is the three characters a, backslash and b, both in the text and
        // in the link word.
        val text = "see a\\b here".parseTextLink(listOf(TextLink("a\\b", "ark://p/home"))) as RichText
        val link = text.getSpans(0, text.length, TouchableSpan::class.java).single()
        assertEquals("a\\b", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
    }

    @Test
    fun linkWordsListedTwiceOrInsideAnotherAreLinkedOnce() {
        // lamp is listed twice and am sits inside it; the text stays the same and gets one span.
        val text = "see the lamp here".parseTextLink(listOf(TextLink("lamp", "ark://p/home"), TextLink("lamp", "ark://p/home"), TextLink("am", "ark://p/home"))) as RichText
        assertEquals("see the lamp here", text.toString())
        val link = text.getSpans(0, text.length, TouchableSpan::class.java).single()
        // The one link covers lamp whole, not the am inside it.
        assertEquals("lamp", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
    }

    @Test
    fun appendIfAddsEveryPartOnlyWhenTheConditionHolds() {
        // A true condition appends both " - " and "y"; a false one skips "z".
        assertEquals("x - y", RichText().append("x").appendIf(true, " - ", "y").appendIf(false, "z").toString())
    }

    @Test
    fun serverRgbaColoursAreReadAsArgb() {
        // #FF000080 is red with alpha 0x80 at the end; moving the alpha to the front gives
        // 0x80FF0000.
        assertEquals(0x80FF0000.toInt(), Res.parseColor(Res.rgbaToArgbColor("#FF000080")))
    }
}
