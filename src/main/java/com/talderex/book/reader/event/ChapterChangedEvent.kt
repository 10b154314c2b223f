/*
 * An event carrying a book id and chapter id, passing bookId to WorksEvent.
 */
package com.talderex.book.reader.event

data class ChapterChangedEvent(val bookId: Int, val chapterId: Int) : WorksEvent(bookId)
