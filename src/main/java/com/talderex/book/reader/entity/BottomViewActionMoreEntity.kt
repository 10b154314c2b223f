/*
 * Label plus click callback; the lambda compares by reference in equals, and id is always 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class BottomViewActionMoreEntity(
        val text: String,
        val callback: () -> Unit
) : Identifiable {
    override val id: Any get() = 0
}
