package com.talderex.book.reader.content.paragraph

/**
 * Text run whose width is kept in its own field.
 */
class LineBreakTextRun : TextRun() {

    var widthData = 0f
    /**
     * The width is read from and written to widthData, not computed from the text.
     */
    var width: Float
        get() = widthData
        set(value) {
            widthData = value
        }

}
