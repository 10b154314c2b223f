package com.talderex.book.reader.util

object CharUtils {
    private const val FULL_WIDTH_START = "“‘（《「『【〈〔［｛"
    private const val FULL_WIDTH_END = "”’）》」』】〉〕］｝，。、；：！？…"

    /**
     * An opening full-width mark, whose glyph sits in the right half of its cell.
     */
    @JvmStatic
    fun isFullWidthStartPunctuation(c: Char): Boolean = FULL_WIDTH_START.indexOf(c) >= 0

    /**
     * A closing full-width mark, whose glyph sits in the left half of its cell.
     */
    @JvmStatic
    fun isFullWidthEndPunctuation(c: Char): Boolean = FULL_WIDTH_END.indexOf(c) >= 0

    @JvmStatic
    fun isSoftLineBreak(c: Char): Boolean = c == '\n' || c == '\u2028'
}
