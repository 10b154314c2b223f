package com.talderex.book.reader.util

import android.graphics.Typeface
import com.talderex.book.reader.app.App

/**
 * The app's typefaces and the reader's fonts. The reader font is an index, kept in "reader_font",
 * into FONT_REGULAR_LIST and FONT_BOLD_LIST: the system sans serif, Source Han Serif (shipped in
 * the assets), and Source Han Sans and LXGW WenKai (downloaded; FontRepo.flushFontCache loads
 * them once they are on disk).
 */
object Font {
    @JvmField
    val SANS_SERIF: Typeface = Typeface.SANS_SERIF

    @JvmField
    val SANS_SERIF_BOLD: Typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

    @JvmField
    val Typeface_SANS_SERIF: Typeface = SANS_SERIF

    @JvmField
    val Typeface_SANS_SERIF_BOLD: Typeface = SANS_SERIF_BOLD

    @JvmField
    val Typeface_SERIF: Typeface = Typeface.SERIF

    @JvmField
    var typeface_HAN_SERIF: Typeface = fromAsset("fonts/SourceHanSerifSC-Regular.otf", Typeface.SERIF)

    @JvmField
    var typeface_HAN_SERIF_BOLD: Typeface = fromAsset("fonts/SourceHanSerifSC-Bold.otf", Typeface.create(Typeface.SERIF, Typeface.BOLD))

    @JvmField
    var typeface_HAN_SANS: Typeface = Typeface.SANS_SERIF

    @JvmField
    var typeface_HAN_SANS_BOLD: Typeface = Typeface.DEFAULT_BOLD

    @JvmField
    var typeface_LXGW_WEN_KAI: Typeface = Typeface.SANS_SERIF

    @JvmField
    var typeface_LXGW_WEN_KAI_BOLD: Typeface = Typeface.DEFAULT_BOLD

    @JvmField
    var FONT_REGULAR_LIST: Array<Typeface> =
        arrayOf(Typeface_SANS_SERIF, typeface_HAN_SERIF, typeface_HAN_SANS, typeface_LXGW_WEN_KAI)

    @JvmField
    var FONT_BOLD_LIST: Array<Typeface> =
        arrayOf(Typeface_SANS_SERIF_BOLD, typeface_HAN_SERIF_BOLD, typeface_HAN_SANS_BOLD, typeface_LXGW_WEN_KAI_BOLD)

    private fun fromAsset(path: String, fallback: Typeface): Typeface = try {
        Typeface.createFromAsset(App.get().assets, path)
    } catch (e: RuntimeException) {
        fallback
    }

    @JvmStatic
    fun getCurrentReaderFontIndex(): Int = Pref.ofUser().getInt("reader_font", 0).coerceIn(0, FONT_REGULAR_LIST.size - 1)

    @JvmStatic
    val regularReaderFont: Typeface
        get() = FONT_REGULAR_LIST[getCurrentReaderFontIndex()]

    @JvmStatic
    val boldReaderFont: Typeface
        get() = FONT_BOLD_LIST[getCurrentReaderFontIndex()]
}
