/*
 * Data class over WorksEvent; bookId is its property and the base id.
 */
package com.talderex.book.reader.event

data class ManifestSyncedEvent(val bookId: Int) : WorksEvent(bookId)
