/*
 * Checks which entry of the content_text_color array the themed colour lookups return, under the
 * reader's colour theme and under the app's day or night theme. It also checks that at night an
 * animation file name without a dot comes back unchanged. The expected colours are read straight
 * from the array through entry, at the index of each theme constant.
 */
package com.talderex.book.reader.util

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.view.loading.FrodoLottieComposition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Themed colours follow the reader's colour theme and the app's day or night theme; at night an
 * animation's name with no night copy stays as it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ThemeColourTest {
    /**
     * Reads the colour at the index of a theme constant and recycles the typed array before
     * returning.
     */
    private fun entry(index: Int): Int {
        val array = Res.get().obtainTypedArray(R.array.content_text_color)
        return array.getColor(index, 0).also { array.recycle() }
    }

    @Test
    fun readerColourFollowsTheReaderTheme() {
        Theme.setReaderColorTheme(Theme.GREEN)
        assertEquals(entry(Theme.GREEN), Res.getReaderColor(R.array.content_text_color))
        Theme.setReaderBackgroundImgTheme(true)
        // Once the background image theme is on, the BLACK entry is expected in place of GREEN's.
        assertEquals(entry(Theme.BLACK), Res.getReaderColor(R.array.content_text_color))
    }

    @Test
    fun appColourFollowsNightMode() {
        // The expectation depends on the mode before the toggle: the toggle flips it, so a day
        // start ends at night.
        val day = ThemedUtils.isUsingDarkMode()
        ThemedUtils.toggleNightMode(null, false)
        assertEquals(entry(if (day) Theme.WHITE else Theme.BLACK), Res.getThemedArrayColor(R.array.content_text_color))
    }

    @Test
    fun atNightANameWithoutADotStaysAsItIs() {
        // Switches to night only if it is not night already, so the check always runs at night.
        if (!Theme.isNight()) ThemedUtils.toggleNightMode(null, false)
        assertEquals("loading", FrodoLottieComposition.getThemeFileName(App.get(), "loading"))
    }
}
