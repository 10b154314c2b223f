/*
 * Table-of-contents change for one book, pointing at a paragraph by its ID.
 */
package com.talderex.book.reader.event

data class TocChangedEvent(val bookId: Int, val paragraphId: Long) : WorksEvent(bookId)
