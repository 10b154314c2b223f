/*
 * Places chart widgets and runs AppWidgetsHelper.updateChart, which fills them from the test
 * server's chart. The first test waits for the second row's title, then compares the titles and
 * descriptions of the first two rows with the server's data, in rank order. The second test polls
 * the first row's container, root1, until it becomes visible. It then checks that the container
 * holds the same title as the widget's first title view.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.SignedInPages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A placed ebook chart widget shows the server's chart, each row its own works, after AppWidgetsHelper's update action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChartWidgetTest {

    @Test
    fun placedChartWidgetShowsTheServersChartAfterItsUpdateAction() {
        useTestServer()
        // A publication chart widget, placed through the shared widget host.
        val id = SignedInPages.widgets.createWidget(ChartPubWidget::class.java, R.layout.app_widgets_chart)
        AppWidgetsHelper.updateChart(RuntimeEnvironment.getApplication())
        // Reads a view's text from the widget's current layout by its id.
        fun text(view: Int) = SignedInPages.widgetText(id, view)
        // The second row's title is waited for, so both rows are filled before the check.
        SignedInPages.idleUntil { text(R.id.title2).isNotEmpty() }
        // Each row holds its rank, title and description: works one first, then two.
        assertEquals(listOf("1. The Lighthouse Keeper", "守塔人在一个漫长的冬天里数着过往的船。", "2. Gardens of Salt", "关于海边盐沼的散文。"),
            listOf(text(R.id.title1), text(R.id.dec1), text(R.id.title2), text(R.id.dec2)))
    }

    @Test
    fun eachChartRowsTappableContainerHoldsItsWorks() {
        useTestServer()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // An original chart widget, created through the shadow of the app's widget manager
        // directly.
        val id = widgets.createWidget(ChartOriginalWidget::class.java, R.layout.app_widgets_chart)
        AppWidgetsHelper.updateChart(app)
        // A lambda, so each check fetches the widget's current views rather than ones taken before
        // the update.
        val row = { widgets.getViewFor(id).findViewById<View>(R.id.root1) }
        val until = System.currentTimeMillis() + 30_000
        // Polls for up to 30 s of real time, letting main-looper time pass on each round.
        while (row().visibility != View.VISIBLE && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(View.VISIBLE, row().visibility)
        // The title found inside root1 must match the widget's first title, so that row's works
        // sit within its tappable container.
        assertEquals(widgets.getViewFor(id).findViewById<TextView>(R.id.title1).text, row().findViewById<TextView>(R.id.title1)?.text)
    }
}
