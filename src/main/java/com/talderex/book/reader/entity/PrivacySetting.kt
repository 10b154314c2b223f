/*
 * Wraps the column privacy flag, cached under the fixed id 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class PrivacySetting(
    val column: Boolean
) : Identifiable {
    override val id: Any
        get() = 0
}
