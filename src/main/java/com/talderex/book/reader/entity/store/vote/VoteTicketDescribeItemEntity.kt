/*
 * One described section, whose content can carry styled text as a CharSequence.
 */
package com.talderex.book.reader.entity.store.vote

data class VoteTicketDescribeItemEntity(
    val title: String,
    val content: CharSequence
)
