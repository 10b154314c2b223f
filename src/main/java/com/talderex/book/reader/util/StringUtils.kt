package com.talderex.book.reader.util

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.util.Locale

/**
 * Null-safe string helpers; null counts as empty everywhere.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /**
     * True when every value is present and, for text, not empty.
     */
    @JvmStatic
    fun isNotEmpty(vararg values: Any?): Boolean =
        values.isNotEmpty() && values.all { it != null && (it !is CharSequence || it.isNotEmpty()) }

    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

    @JvmStatic
    fun equalsIgnoreCase(a: CharSequence?, b: CharSequence?): Boolean = a?.toString().equals(b?.toString(), ignoreCase = true)

    @JvmStatic
    fun containsIgnoreCase(text: CharSequence?, part: CharSequence?): Boolean =
        text != null && part != null && text.contains(part, ignoreCase = true)

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.CHINA, format, *args)

    /**
     * The number, or 0 when the text is missing or not a number.
     */
    @JvmStatic
    fun toInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun toStr(text: Any?): String = text?.toString() ?: ""

    private val QUOTE_PAIRS = mapOf('《' to '》', '「' to '」', '『' to '』', '“' to '”', '(' to ')', '（' to '）')

    /**
     * Wraps non-empty text in [quote] and its closing mark: quoteIfNotEmpty("书", '《') gives
     * "《书》"; empty text gives "".
     */
    @JvmStatic
    fun quoteIfNotEmpty(text: CharSequence?, quote: Char): String =
        if (text.isNullOrEmpty()) "" else "$quote$text${QUOTE_PAIRS[quote] ?: quote}"

    /**
     * The first [maxLength] characters, with "…" when the text was longer.
     */
    @JvmStatic
    fun truncate(text: CharSequence?, maxLength: Int): String {
        val s = text?.toString() ?: return ""
        return if (s.length <= maxLength) s else s.substring(0, maxLength) + "…"
    }

    /**
     * Trims whitespace at both ends, full-width spaces included.
     */
    @JvmStatic
    fun trimWhitespace(text: CharSequence?): String =
        text?.toString()?.trim { it.isWhitespace() || it == '\u3000' || it == '\u00a0' } ?: ""

    /**
     * "3.0" gives "3" and "2.50" gives "2.5"; text without a decimal point is unchanged.
     */
    @JvmStatic
    fun trimEndFloatZero(text: String?): String {
        if (text == null) return ""
        if (!text.contains('.')) return text
        return text.trimEnd('0').trimEnd('.')
    }

    /**
     * Joins the items with [separator], skipping null and empty ones.
     */
    @JvmStatic
    fun join(separator: CharSequence, vararg items: Any?): CharSequence =
        items.map { it?.toString() }.filterNot { it.isNullOrEmpty() }.joinToString(separator)

    /**
     * As join, with the separators in [color].
     */
    @JvmStatic
    fun joinSkippingEmptyWithColor(separator: CharSequence, @ColorInt color: Int, vararg items: CharSequence?): CharSequence {
        val result = RichText()
        items.filterNot { it.isNullOrEmpty() }.forEachIndexed { index, item ->
            if (index > 0) {
                val start = result.length
                result.append(separator)
                result.setSpan(ForegroundColorSpan(color), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            result.append(item)
        }
        return result
    }
}
