package com.talderex.book.reader.theme

import android.graphics.Color
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils

/**
 * The app's day and night themes and the reader's colour themes.
 *
 * A reader colour theme is an index: the radio buttons of the reader settings take their values
 * from R.array.reader_theme_index, whose entries from the fifth on are dark. Every themed colour or
 * drawable array (the "*_arr", "reader_color_array_*" and "theme_*" arrays) holds one entry per
 * theme from WHITE to EINK_BLACK, in the order below. The two image themes (a background picture
 * chosen in the reader) read the entries of WHITE and BLACK; outside the reader, day reads WHITE's
 * entry and night BLACK's.
 */
object Theme {
    const val WHITE = 0
    const val GOLD = 1
    const val GREEN = 2
    const val BLUE = 3
    const val DARK_GRAY = 4
    const val BLACK = 5
    const val EINK_WHITE = 6
    const val EINK_BLACK = 7
    const val IMAGE_LIGHT = 8
    const val IMAGE_DARK = 9

    private val NAMES = arrayOf(
        "white", "gold", "green", "blue", "dark_gray", "black", "eink_white", "eink_black", "image_light", "image_dark"
    )

    private const val KEY_READER_THEME = "reader_color_theme"
    private const val KEY_VIP_BACKGROUND = "reader_vip_background"

    @JvmStatic
    fun getCurrentReaderColorTheme(): Int {
        val theme = Pref.ofApp().getInt(KEY_READER_THEME, WHITE)
        return if (theme in NAMES.indices) theme else WHITE
    }

    /**
     * Stores the reader theme and tells every reader view to recolour itself.
     */
    @JvmStatic
    fun setReaderColorTheme(theme: Int) {
        Pref.ofApp().set(KEY_READER_THEME, theme)
        EventBusUtils.post(ReaderColorThemeChangedEvent(theme))
    }

    /**
     * Switches the reader to the background picture just chosen, light or dark.
     */
    @JvmStatic
    fun setReaderBackgroundImgTheme(isDark: Boolean) {
        setReaderColorTheme(if (isDark) IMAGE_DARK else IMAGE_LIGHT)
    }

    @JvmStatic
    fun getCurrentNameReader(): String = NAMES[getCurrentReaderColorTheme()]

    @JvmStatic
    fun isReaderNight(): Boolean = when (getCurrentReaderColorTheme()) {
        DARK_GRAY, BLACK, EINK_BLACK, IMAGE_DARK -> true
        else -> false
    }

    @get:JvmName("readerNight")
    val isReaderNight: Boolean
        get() = isReaderNight()

    @JvmStatic
    fun isReaderBlack(): Boolean = getCurrentReaderColorTheme().let { it == BLACK || it == EINK_BLACK }

    @JvmStatic
    fun isImageMode(): Boolean = getCurrentReaderColorTheme().let { it == IMAGE_LIGHT || it == IMAGE_DARK }

    @get:JvmName("imageMode")
    val isImageMode: Boolean
        get() = isImageMode()

    /**
     * Whether the app (outside the reader) shows its night theme.
     */
    @JvmStatic
    fun isNight(): Boolean = ThemedUtils.isUsingDarkMode()

    /**
     * The entry of a themed array that the reader shows now.
     */
    @JvmStatic
    fun readerColorIndex(): Int = when (val theme = getCurrentReaderColorTheme()) {
        IMAGE_LIGHT -> WHITE
        IMAGE_DARK -> BLACK
        else -> theme
    }

    /**
     * The entry of a themed array that the app shows now outside the reader.
     */
    @JvmStatic
    fun appColorIndex(): Int = if (isNight()) BLACK else WHITE

    @JvmStatic
    fun getReaderColor(arrayRes: Int): Int = Res.getReaderColor(arrayRes)

    @JvmStatic
    fun setVipBackground(vip: Boolean) {
        Pref.ofApp().set(KEY_VIP_BACKGROUND, vip)
    }

    @JvmStatic
    fun isVipBackground(): Boolean = Pref.ofApp().getBoolean(KEY_VIP_BACKGROUND, false)

    /**
     * The darker shade of the chosen background picture, saved when it was chosen.
     */
    @JvmStatic
    fun getReaderBackgroundDynamicDarkColor(): Int =
        Pref.ofApp().getInt("reader_background_dynamic_dark_color", Color.BLACK)

    @get:JvmName("readerBackgroundDynamicDarkColor")
    val readerBackgroundDynamicDarkColor: Int
        get() = getReaderBackgroundDynamicDarkColor()

    @JvmStatic
    fun getReaderBackgroundDynamicLightColor(): Int =
        Pref.ofApp().getInt("reader_background_dynamic_light_color", Color.WHITE)
}
