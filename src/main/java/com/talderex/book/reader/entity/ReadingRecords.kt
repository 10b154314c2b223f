/*
 * Wraps a list of reading sessions as one cacheable item whose id is always 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReadingRecords(
    val records: List<ReadingSession>
) : Identifiable {
    override val id: Any
        get() = 0

}
