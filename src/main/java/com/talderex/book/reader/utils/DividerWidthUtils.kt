package com.talderex.book.reader.utils

/**
 * Spacing of a horizontal list that shows as many whole items as fit and a part ([peekWidth]) of
 * the next one, telling the user it scrolls. All widths in dp.
 */
class DividerWidthUtils(
    private val paddingWidth: Int,
    private val itemWidth: Int,
    private val extraWidth: Int,
    private val minDividerWidth: Int,
    private val peekWidth: Int
) {
    /**
     * The space after each item on a screen [screenWidth] dp wide: the whole items that fit with at
     * least [minDividerWidth] after each share out what is left, so the next item shows exactly
     * [peekWidth]. At least one item is counted.
     */
    fun calDividerWidth(screenWidth: Int): Float {
        val available = screenWidth - paddingWidth - extraWidth - peekWidth
        val count = maxOf(1, available / (itemWidth + minDividerWidth))
        return (available - count * itemWidth).toFloat() / count
    }
}
