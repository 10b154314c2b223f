/*
 * Places the big recent-reading widget for a signed-in reader, pushes the reading history and
 * waits for its first title before testing that title's colour against white.
 */
package com.talderex.book.reader.view.appwidgets

import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.widgets
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A placed big recent-reading widget shows the shelf's works by their titles, readable on its white card. */
@RunWith(RobolectricTestRunner::class)
class RecentReadingWidgetTest {

    @Test
    fun theBigWidgetsTitlesAreReadable() {
        signInAsReader()
        val id = widgets.createWidget(RecentReadingBigWidgets::class.java, R.layout.app_widgets_recent_reading_big)
        AppWidgetsHelper.updateReadingHistory(RuntimeEnvironment.getApplication())
        // Re-fetches the view on each call, so every poll reads what the widget shows then.
        val title = { widgets.getViewFor(id).findViewById<TextView>(R.id.title1) }
        assertTrue(idleUntil { title().text.toString() == "The Lighthouse Keeper" })
        // Needs at least 4.5:1 against white: black text gives 21, grey #777777 about 4.48 and
        // fails.
        assertTrue(ColorUtils.calculateContrast(title().currentTextColor, Color.WHITE) >= 4.5)
    }
}
