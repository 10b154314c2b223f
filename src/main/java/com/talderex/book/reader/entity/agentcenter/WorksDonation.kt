/*
 * Donation amounts for the current month and in total, plus a Link2.
 */
package com.talderex.book.reader.entity.agentcenter

data class WorksDonation(
        val current_month_amount: Int,
        val total_amount: Int,
        val link: Link2
)
