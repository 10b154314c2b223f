/*
 * True only when value holds every set bit of the mask; a zero mask always passes.
 */
package com.talderex.book.reader.util

object MathUtils {
    @JvmStatic
    fun hasBit(value: Int, bit: Int): Boolean = value and bit == bit
}
