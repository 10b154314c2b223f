/*
 * Wraps the ordered list of title and content sections that describe vote tickets.
 */
package com.talderex.book.reader.entity.store.vote

data class VoteTicketDescribeEntity(
    val descList: List<VoteTicketDescribeItemEntity>
)
