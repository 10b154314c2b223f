/*
 * Formats counts as text, using comma grouping below ten thousand and a 万 (ten-thousand) unit from
 * there up, and converts between dp and px with the system display density. JvmName wrappers give
 * Java callers distinct static names for the same conversions and parity checks.
 */
package com.talderex.book.reader.extension

import android.content.res.Resources
import java.text.DecimalFormat

val ONE_THOUSAND = 1000
val TEN_THOUSAND = 10000
val ONE_MILLION = 1000000

fun Int?.formatDecimal(): String =
    when (this) {
        null -> ""
        else -> when {
            // Negative values also land here; 9999 gives "9,999".
            this < TEN_THOUSAND -> DecimalFormat(",###").format(this)
            // 12345 becomes 1.2345 and keeps one decimal, giving "1.2 万"; from a million up, no
            // decimal is kept.
            this in TEN_THOUSAND until ONE_MILLION -> "${DecimalFormat("#.#").format(this / TEN_THOUSAND.toFloat())} 万"
            else -> "${DecimalFormat("#").format(this / TEN_THOUSAND.toFloat())} 万"
        }
    }

/**
 * Read from the system Resources on every access.
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/**
 * dp to px, rounded like Float.dpI: 3 dp at density 1.5 gives 5 px.
 */
val Int.dp: Int
    get() = (this * density + 0.5f).toInt()

val Int.dpF: Float
    get() = this * density

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("dpOfInt")
fun Int.getDp(): Int = dp

@JvmName("dpOfFloat")
fun Float.getDp(): Float = dp

val Int.getDp: Int
    get() = dp

@JvmName("dpFOf")
fun getDpF(value: Int): Float = value.dpF

@JvmName("dpFOfInt")
fun Int.getDpF(): Float = dpF

/**
 * px to dp, the inverse of dp: 30 px at density 3 gives 10.
 */
val Int.px: Int
    get() = (this / density).toInt()

val Int.getPx: Int
    get() = px

/**
 * Negative odd numbers have remainder -1, so this tests != 0 rather than == 1.
 */
val Int.isOdd: Boolean
    get() = this % 2 != 0

val Int.isEven: Boolean
    get() = this % 2 == 0

@JvmName("isOddOf")
fun Int.isOdd(): Boolean = isOdd

@JvmName("isOddOfInt")
fun isOdd(value: Int): Boolean = value.isOdd

/**
 * The count as text, or "max+" above max: 1000 with max 999 gives "999+".
 */
fun Int.withMaxLimit(max: Int): String = if (this > max) "$max+" else toString()

@JvmName("withMaxLimitOf")
fun withMaxLimit(count: Int, max: Int): String = count.withMaxLimit(max)

fun Boolean.toInt(): Int = if (this) 1 else 0
