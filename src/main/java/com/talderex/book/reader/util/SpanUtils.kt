package com.talderex.book.reader.util

import android.text.SpannableString
import android.text.Spanned

/**
 * Builds spanned text.
 */
object SpanUtils {
    /**
     * Returns [text] with [span] over its whole length; spans the text already carries are kept.
     * A null text gives an empty one.
     */
    @JvmStatic
    fun applySpan(text: CharSequence?, span: Any): CharSequence {
        val spannable = SpannableString(text ?: "")
        spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }
}
