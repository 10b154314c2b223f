package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.os.Looper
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
        val id = SignedInPages.widgets.createWidget(ChartPubWidget::class.java, R.layout.app_widgets_chart)
        AppWidgetsHelper.updateChart(RuntimeEnvironment.getApplication())
        fun text(view: Int) = SignedInPages.widgetText(id, view)
        SignedInPages.idleUntil { text(R.id.title2).isNotEmpty() }
        assertEquals(listOf("1. The Lighthouse Keeper", "A keeper counts ships through one long winter.", "2. Gardens of Salt", "Essays on coastal marshes."),
            listOf(text(R.id.title1), text(R.id.dec1), text(R.id.title2), text(R.id.dec2)))
    }
}
