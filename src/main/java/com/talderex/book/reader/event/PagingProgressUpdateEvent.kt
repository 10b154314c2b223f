/*
 * Carries progress and total counts for one book id, passed to WorksEvent.
 */
package com.talderex.book.reader.event

data class PagingProgressUpdateEvent(
        val bookId: Int,
        val progress: Int,
        val total: Int
) : WorksEvent(bookId)
