/*
 * Holds one interaction notice, identified by its id. toWrapperData turns it into a notification
 * list entry, replacing a null content, avatar or uri with an empty string and always setting the
 * default avatar drawable as the local icon.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class InteractionItem(
    override val id: Int,
    val content: String?,
    val uri: String?,
    val hasRead: Boolean,
    val time: Date,
    val senderAvatar: String?,
) : Identifiable {
    // Wraps this item as a notification list entry
    fun toWrapperData() = NotificationItemViewModelDataWrapper(
        itemId = id,
        title = content ?: "",
        hasRead = hasRead,
        time = time,
        iconUri = senderAvatar ?: "",
        localIconResId = R.drawable.ic_v_default_avatar,
        jumpUri = uri ?: ""
    )
}
