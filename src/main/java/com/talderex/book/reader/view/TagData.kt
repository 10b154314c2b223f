/*
 * Pairs a tag's display text with an already-resolved color int for that text.
 */
package com.talderex.book.reader.view

import androidx.annotation.ColorInt

data class TagData(
    val text: CharSequence,
    @ColorInt val textColor: Int
)
