/*
 * Formats with US grouping separators, so 1234567 becomes "1,234,567".
 */
package com.talderex.book.reader.extension

import java.text.NumberFormat
import java.util.Locale

fun Long.formatUnit(): CharSequence = NumberFormat.getNumberInstance(Locale.US).format(this)

fun Int.formatUnit(): CharSequence = toLong().formatUnit()
