/*
 * Reads an element after clamping the index into 0..lastIndex. On an empty array every index
 * throws.
 */
@file:JvmName("UtilsKtKt")

package com.talderex.book.reader.utils

fun IntArray.getBetween(index: Int): Int {
    return when {
        index > this.size - 1 -> {
            this[this.size - 1]
        }
        index <= 0 -> {
            this[0]
        }
        else -> {
            this[index]
        }
    }
}
