package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.AgreementRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A placed recent-reading widget shows the server's shelf, and again after its update action once the shelf changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecentReadingWidgetTest {

    @Test
    fun placedWidgetShowsTheShelfAfterItsUpdateAction() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(RecentReadingBigWidgets::class.java, R.layout.app_widgets_recent_reading_big)
        fun text(view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()
        idleUntil { text(R.id.title1) == "The Lighthouse Keeper" }

        ShelfManager.addToShelf(102)
        AppWidgetsHelper.updateReadingHistory(app)
        idleUntil { text(R.id.title2) == "Gardens of Salt" }
        assertEquals(listOf("The Lighthouse Keeper", "Gardens of Salt", "添加小说"),
            listOf(text(R.id.title1), text(R.id.title2), text(R.id.title3)))
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
