/*
 * Data class whose single id is also passed to WorksEvent.
 */
package com.talderex.book.reader.event

data class PagingStartEvent(val id: Int) : WorksEvent(id)
