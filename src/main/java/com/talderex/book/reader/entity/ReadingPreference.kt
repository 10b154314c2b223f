/*
 * Holds a page value; its id is always 0, so every instance shares one key.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReadingPreference(
        val page: Int = 0
) : Identifiable {
    override val id: Any get() {
        return 0
    }
}
