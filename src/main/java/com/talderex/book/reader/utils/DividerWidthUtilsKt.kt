/*
 * Calls calDividerWidth for each width from 300 to 500 inclusive and discards the results.
 */
@file:JvmName("DividerWidthUtilsKt")

package com.talderex.book.reader.utils

fun main() {
    val dividerWidthUtils = DividerWidthUtils(15, 90, 10, 5, 20)

    for (i in 300..500) {
        dividerWidthUtils.calDividerWidth(i)
    }
}
