/*
 * Holds the display data for one notification row, identified by itemId. hasRead and
 * localIconResId are mutable, so the data-class equality and hash change when either one changes.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class NotificationItemViewModelDataWrapper(
    val itemId: Int,
    val title: CharSequence,
    var hasRead: Boolean,
    val time: Date,
    val iconUri: String?,
    var localIconResId: Int = 0,
    val jumpUri: String,
    val reason: String? = "",
    val count: Int = 0,
    val subtitle: String = ""
) : Identifiable {

    override val id: Any
        get() = itemId
}
