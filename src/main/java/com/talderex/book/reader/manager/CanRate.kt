/*
 * Holds whether rating is allowed and why it is not; the object is its own id.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.manager.cache.Identifiable

data class CanRate(
    val can_rate: Boolean,
    val reason: String?
) : Identifiable {
    override val id: Any get() {
        return this
    }
}
