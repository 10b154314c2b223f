package com.talderex.book.reader

import android.view.ContextThemeWrapper
import com.talderex.book.reader.widget.ButtonBlue
import com.talderex.book.reader.widget.ButtonWhite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources resolve the way the app's callers read them. */
@RunWith(RobolectricTestRunner::class)
class ThemedResourcesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val res = context.resources

    /** ThemeSelectRadioButton paints each theme of reader_theme_index from reader_color_array_blue_5. */
    @Test
    fun everyReaderThemeHasItsColour() {
        val colours = res.obtainTypedArray(R.array.reader_color_array_blue_5)
        for (theme in res.getIntArray(R.array.reader_theme_index)) {
            assertNotEquals("theme $theme", 0, colours.getColor(theme, 0))
        }
        colours.recycle()
    }

    /** Themed text stays readable on the themed page in every reader theme. */
    @Test
    fun themedTextDiffersFromItsBackground() {
        val text = res.obtainTypedArray(R.array.content_text_color)
        val page = res.obtainTypedArray(R.array.bg_white)
        assertEquals(page.length(), text.length())
        for (i in 0 until text.length()) assertNotEquals("theme $i", page.getColor(i, 0), text.getColor(i, 0))
        text.recycle()
        page.recycle()
    }

    /** WorksV1 passes the rating count into text_rating_count. */
    @Test
    fun formatStringTakesTheArgument() {
        assertTrue(res.getString(R.string.text_rating_count, 12).contains("12"))
    }

    /** ButtonBlue and its kin take their default style from the theme's buttonBlue...: a shape under their words. */
    @Test
    fun themedButtonsHaveTheirBackground() {
        val themed = ContextThemeWrapper(context, R.style.Theme_Reader)
        val blue = ButtonBlue(themed)
        val white = ButtonWhite(themed)
        assertTrue(blue.background != null && white.background != null)
        assertNotEquals(blue.currentTextColor, white.currentTextColor)
    }

    /** RoundedFrameLayout reads its corner radius at index 4 of its styleable. */
    @Test
    fun styleableIndexMatchesTheReader() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rounded_corner_radius, "8px").build()
        val values = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout)
        assertEquals(8, values.getDimensionPixelSize(4, 0))
        values.recycle()
    }
}
