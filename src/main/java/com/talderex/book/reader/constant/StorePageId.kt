/*
 * Lists store page ids; list builds a new mutable list on each read.
 */
package com.talderex.book.reader.constant

object StorePageId {
    val ORIGINAL = 0
    val WORKS_CN = 1
    val WORKS_EN = 300
    val list: List<Int> get() = mutableListOf(ORIGINAL, WORKS_CN, WORKS_EN)
    val TAG = 9999
}
