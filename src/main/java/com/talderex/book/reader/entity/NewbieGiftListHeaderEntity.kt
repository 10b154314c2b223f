/*
 * Pairs a section type (WORKS is 0, COUPON is 1) with an item count.
 */
package com.talderex.book.reader.entity

data class NewbieGiftListHeaderEntity(val type: Int, val count: Int) {

    object Type {
        val WORKS = 0
        val COUPON = 1
    }
}
