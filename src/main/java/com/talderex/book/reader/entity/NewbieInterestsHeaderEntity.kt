/*
 * Holds a type that defaults to SELECT_INTERESTS (0), with TAKE_GIFT as 1, plus works and coupon
 * counts that each default to 3.
 */
package com.talderex.book.reader.entity

data class NewbieInterestsHeaderEntity(val type: Int = Type.SELECT_INTERESTS, val worksCount: Int = 3, val couponCount: Int = 3) {

    object Type {
        val SELECT_INTERESTS = 0
        val TAKE_GIFT = 1
    }
}
