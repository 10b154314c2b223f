/*
 * Holds one store index page: its title, total count, widget list, a date, and a flag for whether
 * to show that date.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class StoreIndexEntity(
    val title: String,
    val total: Int,
    val widgets: List<BaseIndexWidgetEntity>,
    val date: Date,
    val displayDate: Boolean
) : Identifiable {
    /**
     * Every instance reports the same id, 0.
     */
    override val id: Any
        get() = 0
}
