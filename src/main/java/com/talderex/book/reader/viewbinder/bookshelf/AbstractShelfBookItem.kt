/*
 * Base class for bookshelf entries held in a FlexibleAdapter, identified only by their id string.
 * equals and hashCode both use just id, so two items with equal ids match whatever else differs.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.entity.shelf.ShelfItem

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder

abstract class AbstractShelfBookItem<VH : FlexibleViewHolder>(id: String) : AbstractFlexibleItem<VH>(), Sortable {
    var id: String

    abstract fun getItem(): ShelfItem?

    init {
        this.id = id
    }

    override fun equals(o: Any?): Boolean {
        if (o == null) {
            return false
        }
        if (o is AbstractShelfBookItem<*>) {
            return id == o.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Kept in the companion object, so a single flag is shared by all shelf items.
         */
        var isMultiSelectMode = false
    }
}
