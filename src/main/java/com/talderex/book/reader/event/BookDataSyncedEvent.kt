/*
 * Data class holding a book id, which is also passed up as the WorksEvent id.
 */
package com.talderex.book.reader.event

data class BookDataSyncedEvent(val bookId: Int) : WorksEvent(bookId)
