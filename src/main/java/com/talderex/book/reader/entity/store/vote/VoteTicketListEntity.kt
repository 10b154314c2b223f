/*
 * Today's gained, used and remaining ticket counts, kept as nullable strings.
 */
package com.talderex.book.reader.entity.store.vote

data class VoteTicketListEntity(
    val todayGetTicket: String?,
    val todayUsedTicket: String?,
    val todayRestTicket: String?
)
