/*
 * Places the small widgets, has the helper update them, and inspects their laid-out views, drawn
 * pixels and click listeners. Native graphics mode is set so the pixel reads see real drawing. Two
 * tests first remove work 101 from the shelf to reach the small recent-reading widget's no-data
 * views.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.drawn
import com.talderex.book.reader.fragment.SignedInPages.laidOut
import com.talderex.book.reader.fragment.SignedInPages.widgetText
import com.talderex.book.reader.fragment.SignedInPages.widgets
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.manager.ShelfManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The small widgets (hot search, recent reading, both charts) stand on a light card like the big one, the hot-search entry has its word, and the recent-reading cover shows its placeholder. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmallWidgetsCardTest {

    @Test
    fun eachSmallWidgetStandsOnACardAndTheSearchEntryIsWorded() {
        signInAsReader()
        val app = RuntimeEnvironment.getApplication()
        // Order matters: ids[0] is hot search, ids[1] small recent reading, and ids[2] and ids[3]
        // the two charts, which share one layout; the checks below index by that order.
        val ids = listOf(HotSearchWidgets::class.java to R.layout.app_widgets_hot_search, RecentReadingSmallWidgets::class.java to R.layout.app_widgets_recent_reading_small,
            ChartPubWidget::class.java to R.layout.app_widgets_chart, ChartOriginalWidget::class.java to R.layout.app_widgets_chart).map { (p, l) -> widgets.createWidget(p, l) }
        AppWidgetsHelper.updataAllAppWidgets(app)
        fun text(id: Int, view: Int) = widgetText(id, view)
        assertTrue(idleUntil { listOf(text(ids[0], R.id.hot_words1), text(ids[1], R.id.title), text(ids[2], R.id.title1), text(ids[3], R.id.title1)).all { it.isNotEmpty() } })
        ids.forEach { id ->
            val widget = laidOut(id)
            // Samples the top edge at mid-width, two pixels down, where the card's own ground
            // shows: a 1080-pixel-wide widget is read at (540, 2).
            val ground = drawn(widget).getPixel(widget.width / 2, 2)
            // The ground must be fully opaque and near white: #F5F5F5 has luminance about 0.91 and
            // passes, #F0F0F0 about 0.87 and fails.
            assertTrue(Color.alpha(ground) == 255 && Color.luminance(ground) > 0.9f)
        }
        assertEquals(app.getString(R.string.action_search), text(ids[0], R.id.search))
    }

    @Test
    fun theSmallWidgetsNoDataStateLaysItsViewsApart() {
        signInAsReader()
        // Runs on its own thread, and join waits for it, so work 101 is off the shelf before the
        // widget is placed and updated.
        Thread { ShelfManager.removeFromShelf(101) }.apply { start(); join() }
        val app = RuntimeEnvironment.getApplication()
        // This local shadow of the app's AppWidgetManager hides the imported widgets helper within
        // this test.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(RecentReadingSmallWidgets::class.java, R.layout.app_widgets_recent_reading_small)
        AppWidgetsHelper.updateReadingHistory(app)
        assertTrue(idleUntil { widgets.getViewFor(id).findViewById<View>(R.id.app_icon) != null })
        val widget = widgets.getViewFor(id)
        widget.measure(View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        widget.layout(0, 0, widget.measuredWidth, widget.measuredHeight)
        val rects = listOf(R.id.app_icon, R.id.name, R.id.works_cover).map { v -> widget.findViewById<View>(v).let { Rect(it.left, it.top, it.right, it.bottom) } }
        // Every rect must be non-empty and no two may overlap; touching edges pass, as (0, 0, 48,
        // 48) and (48, 0, 200, 40) do not intersect.
        assertTrue(rects.toString(), rects.all { !it.isEmpty } && rects.indices.all { i -> rects.indices.all { j -> i == j || !Rect.intersects(rects[i], rects[j]) } })
    }

    @Test
    fun theSmallWidgetsNoDataStateOpensTheAppWhenTapped() {
        signInAsReader()
        Thread { ShelfManager.removeFromShelf(101) }.apply { start(); join() }
        val id = widgets.createWidget(RecentReadingSmallWidgets::class.java, R.layout.app_widgets_recent_reading_small)
        AppWidgetsHelper.updateReadingHistory(RuntimeEnvironment.getApplication())
        assertTrue(idleUntil { widgets.getViewFor(id).findViewById<View>(R.id.app_icon) != null })
        assertTrue(widgets.getViewFor(id).findViewById<View>(R.id.app_widget_recent_reading).hasOnClickListeners())
    }

    @Test
    fun theSmallRecentReadingWidgetsCoverShowsItsPlaceholder() {
        signInAsReader()
        val app = RuntimeEnvironment.getApplication()
        val id = widgets.createWidget(RecentReadingSmallWidgets::class.java, R.layout.app_widgets_recent_reading_small)
        AppWidgetsHelper.updateReadingHistory(app)
        assertTrue(idleUntil { widgetText(id, R.id.title).isNotEmpty() })
        val cover = laidOut(id).findViewById<View>(R.id.works_cover)
        val placeholder = (app.getDrawable(R.drawable.bg_app_widget_cover) as GradientDrawable).color!!.defaultColor
        // The centre pixel must equal the placeholder's solid colour exactly, so anything drawn
        // over the cover's middle fails.
        assertEquals(placeholder, drawn(cover).getPixel(cover.width / 2, cover.height / 2))
    }
}
