/*
 * Identifiable flag for the read-count tip; its id is always 0, so all instances share one key.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReadCountTip(
        val showTip: Boolean = false
) : Identifiable {

    override val id: Any get() {
        return 0
    }
}
