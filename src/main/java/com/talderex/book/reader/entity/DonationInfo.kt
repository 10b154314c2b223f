/*
 * One ranking row: position index, integer amount and the donator.
 */
package com.talderex.book.reader.entity

data class DonationInfo(
        val index: Int,
        val amount: Int,
        val donator: Donator)
