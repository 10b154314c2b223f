package com.talderex.book.reader.viewbinder.bookshelf

// Priority used for sorting items in the bookshelf.
interface Sortable {

    /**
     * Lower values sort earlier, so recommendations come first and the empty-filter row comes
     * last.
     */
    companion object {
        const val PRIO_RECOMMEND = 0
        const val PRIO_GROUP = 1
        const val PRIO_HEADER = 2
        const val PRIO_FILTER = 3
        const val PRIO_WORKS = 4
        const val PRIO_FILTER_EMPTY = 5
    }

    fun getPriority(): Int
}
