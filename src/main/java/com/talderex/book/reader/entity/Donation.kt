/*
 * Id and amount pair; as a data class, two instances with equal fields are equal.
 */
package com.talderex.book.reader.entity

data class Donation(
        val id: String,
        val amount: Int)
