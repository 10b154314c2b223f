/*
 * Wraps a preference string; the id is the object itself, so equal values share an id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReadPreference(
        val preference: String?
) : Identifiable {

    override val id: Any
        get() = this
}
