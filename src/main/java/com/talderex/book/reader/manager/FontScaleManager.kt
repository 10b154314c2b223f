package com.talderex.book.reader.manager

import android.util.TypedValue
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res

/**
 * The reader's font size (in sp, one of [FONT_SIZE_LIST]) and line spacing (an index into
 * [LINE_HEIGHT_LIST], a factor of the font size), kept in the device's preferences. PageMetrics
 * reads them when the pages are laid out.
 */
object FontScaleManager {
    @JvmField
    val FONT_SIZE_LIST: List<Int> = listOf(14, 15, 16, 17, 18, 19, 20, 21, 22, 24, 26, 28, 30)

    const val DEFAULT_FONT_SIZE = 20

    @JvmField
    val LINE_HEIGHT_LIST: List<Float> = listOf(1.4f, 1.7f, 2.0f)

    private const val KEY_FONT_SIZE = "reader_font_size"
    private const val KEY_LINE_HEIGHT = "reader_line_height_index"

    var lineHeightIndex: Int
        get() = Pref.ofDevices().getInt(KEY_LINE_HEIGHT, 1).coerceIn(0, LINE_HEIGHT_LIST.size - 1)
        set(value) {
            Pref.ofDevices().set(KEY_LINE_HEIGHT, value.coerceIn(0, LINE_HEIGHT_LIST.size - 1))
        }

    /**
     * The font size in sp.
     */
    fun getFontSize(): Int = Pref.ofDevices().getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE)
        .takeIf { it in FONT_SIZE_LIST } ?: DEFAULT_FONT_SIZE

    fun setFontSize(size: Int) {
        Pref.ofDevices().set(KEY_FONT_SIZE, size.takeIf { it in FONT_SIZE_LIST } ?: DEFAULT_FONT_SIZE)
    }

    /**
     * The index of the current font size in [FONT_SIZE_LIST], as the size selector takes it.
     */
    fun getScale(): Int = FONT_SIZE_LIST.indexOf(getFontSize())

    fun setScale(index: Int) {
        setFontSize(FONT_SIZE_LIST[index.coerceIn(0, FONT_SIZE_LIST.size - 1)])
    }

    /**
     * The font size of the body text in pixels.
     */
    fun getContentTextSize(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getFontSize().toFloat(), Res.displayMetrics)

    /**
     * The line height as a factor of the font size.
     */
    fun getLineHeight(): Float = LINE_HEIGHT_LIST[lineHeightIndex]
}

/**
 * The injected form of FontScaleManager.
 */
object FontScaleManager_ {
    @JvmStatic
    fun getInstance_(context: android.content.Context?): FontScaleManager = FontScaleManager
}
