package com.talderex.book.reader.location

/**
 * An entity that computes the index it is sorted by before it is stored.
 */
interface SortIndexable {
    fun calculateSortIndex()
}
