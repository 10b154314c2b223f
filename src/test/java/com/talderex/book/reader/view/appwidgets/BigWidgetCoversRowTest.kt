package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The big recent-reading widget stands its five cover slots in one row on a light card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BigWidgetCoversRowTest {

    @Test
    fun theBigWidgetShowsItsCoversInARowOnALightCard() {
        signInAsReader()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(RecentReadingBigWidgets::class.java, R.layout.app_widgets_recent_reading_big)
        AppWidgetsHelper.updateReadingHistory(app)
        assertTrue(idleUntil { widgets.getViewFor(id).findViewById<TextView>(R.id.title1).text.isNotEmpty() })
        val widget = widgets.getViewFor(id) as ViewGroup
        val width = app.resources.displayMetrics.widthPixels
        widget.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        widget.layout(0, 0, width, widget.measuredHeight)
        val covers = listOf(R.id.works_cover1, R.id.works_cover2, R.id.works_cover3, R.id.works_cover4, R.id.works_cover5).map {
            Rect().also { r -> widget.findViewById<View>(it).getDrawingRect(r); widget.offsetDescendantRectToMyCoords(widget.findViewById(it), r) }
        }
        assertEquals(1, covers.map { it.top }.distinct().size)
        assertTrue(covers.zipWithNext().all { (a, b) -> a.right <= b.left } && covers.last().right <= width)
        val card = Bitmap.createBitmap(width, widget.height, Bitmap.Config.ARGB_8888).also { widget.draw(Canvas(it)) }
        val ground = card.getPixel(width / 2, 2)
        assertTrue(Color.alpha(ground) == 255 && Color.luminance(ground) > 0.9f)
    }
}
