/*
 * Paging marker that carries a start offset under a constant identifiable id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class InteractionPagingIndex(val start: Int) : Identifiable {
    /**
     * Constant 0, so every instance reports the same id whatever its start.
     */
    override val id: Any
        get() = 0
}
