/*
 * Points reader drawing code at resource ids for header, footer, footnote, code, legend, note
 * mark, quote line and popup colors. SELECTION_PIN_LINE_WIDTH is 2 dp converted to pixels once, at
 * object initialisation.
 */
package com.talderex.book.reader.constant

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Utils

object ReaderConfig {
    /**
     * The header and footer use the same gray array.
     */
    const val PAGE_HEADER_COLOR_ARRAY = R.array.reader_color_header_footer_array_gray
    const val PAGE_FOOTER_COLOR_ARRAY = R.array.reader_color_header_footer_array_gray
    /**
     * This id is a single color resource, not an array.
     */
    const val FOOT_NOTE_SNOW_COLOR_ARRAY = R.color.blue_n
    const val CODE_BACKGROUND_COLOR_ARRAY = R.array.reader_color_array_blue_10
    const val ILLUS_LEGEND_COLOR_ARRAY = R.array.reader_color_array_gray
    const val PARAGRAPH_NOTE_MARK_COLOR_ARRAY = R.array.reader_color_array_blue_50
    const val QUOTE_LINE_COLOR_ARRAY = R.array.reader_color_array_blue_50
    const val COLOR_POPUP_BG = R.array.reader_color_array_white_popup


    /**
     * 宽度
     */
    @JvmField
    val SELECTION_PIN_LINE_WIDTH = Utils.dp2pixel(2f)

}
