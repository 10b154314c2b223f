/*
 * Opens a bought work through the shared reader steps, shows the reader panel for work 101, then
 * checks the listen entry's text and icon, taps it and collects the activities started until the
 * speech player appears.
 */
package com.talderex.book.reader.view.reader

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.SyntheticSpeechPlayerActivity
import com.talderex.book.reader.fragment.ReaderSteps
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.view.panel.ReaderPanelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader menu's 听书 entry shows its icon and word, and a finger's tap on it opens the AI player. */
@RunWith(RobolectricTestRunner::class)
class ReaderListenEntryTest : ReaderSteps() {

    @Test
    fun theReaderMenuShowsListenWithItsIconAndATapOpensThePlayer() {
        openBought()
        reader.findViewById<ReaderPanelView>(R.id.reader_panel).show(101)
        val listen = reader.findViewById<View>(R.id.command_bar_listen)
        // getGlobalVisibleRect is true only once some part of the entry is on screen.
        assertTrue(idleUntil { listen.getGlobalVisibleRect(Rect()) })
        assertEquals(listOf("听书"), texts(listen))
        val icon = listen.findViewById<ImageView>(R.id.icon)
        assertTrue(icon.drawable != null && icon.isShown && icon.width > 0)
        assertTrue(tap(listen))
        val started = mutableListOf<String?>()
        // nextStartedActivity hands out each started intent once and null when none is left, which
        // ends the sequence; names are kept across polls so one read early still counts.
        assertTrue(idleUntil { started += generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }; SyntheticSpeechPlayerActivity::class.java.name in started })
    }
}
