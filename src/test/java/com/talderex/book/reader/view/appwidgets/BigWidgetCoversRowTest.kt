/*
 * Places the big recent-reading widget for a signed-in reader and fills it from the reading
 * history. Once the first title shows, it lays the widget out and maps each of the five cover
 * views into the widget's coordinates. It then checks that the covers share a top, run left to
 * right without overlap inside the widget's width, and sit on an opaque, near-white background.
 */
package com.talderex.book.reader.view.appwidgets

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.drawn
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.laidOut
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.widgetText
import com.talderex.book.reader.fragment.SignedInPages.widgets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The big recent-reading widget stands its five cover slots in one row on a light card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BigWidgetCoversRowTest {

    @Test
    fun theBigWidgetShowsItsCoversInARowOnALightCard() {
        signInAsReader()
        // Creates the widget through the shared widget host and gets back its id.
        val id = widgets.createWidget(RecentReadingBigWidgets::class.java, R.layout.app_widgets_recent_reading_big)
        AppWidgetsHelper.updateReadingHistory(RuntimeEnvironment.getApplication())
        // Waits until the history update has put a title into the first slot.
        assertTrue(idleUntil { widgetText(id, R.id.title1).isNotEmpty() })
        val widget = laidOut(id) as ViewGroup
        val width = widget.width
        // Each cover's drawing rect is shifted into the widget's coordinates, so the positions can
        // be compared.
        val covers = listOf(R.id.works_cover1, R.id.works_cover2, R.id.works_cover3, R.id.works_cover4, R.id.works_cover5).map {
            Rect().also { r -> widget.findViewById<View>(it).getDrawingRect(r); widget.offsetDescendantRectToMyCoords(widget.findViewById(it), r) }
        }
        // One distinct top value means all five covers stand in one row.
        assertEquals(1, covers.map { it.top }.distinct().size)
        // Each cover ends at or before the next one starts, and the last one ends within the
        // widget.
        assertTrue(covers.zipWithNext().all { (a, b) -> a.right <= b.left } && covers.last().right <= width)
        // Samples the middle column two pixels below the top edge, where the card shows.
        val ground = drawn(widget).getPixel(width / 2, 2)
        // Fully opaque and luminance above 0.9 means a light card.
        assertTrue(Color.alpha(ground) == 255 && Color.luminance(ground) > 0.9f)
    }
}
