/*
 * Plain holder for one integer amount, with only reference equality.
 */
package com.talderex.book.reader.entity

class DonatePrice(
        val amount: Int
)
