/*
 * A list of ReaderBackground items with an Int id; data-class equality uses only that id, not the
 * items.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReaderBackgrounds(
    override val id: Int,
) : ArrayList<ReaderBackground>(), Identifiable {
}
