/*
 * Pairs a display title with a uri string for a ticket-related link.
 */
package com.talderex.book.reader.entity.store.vote

data class VoteTicketLinktoItemEntity(
    val title: String,
    val uri: String
)
