/*
 * Models one notification entry, with its text, target uri, read state, time, optional icon and
 * reason, and uses itemId as its Identifiable id. Equality and hashing are written by hand over
 * the same seven fields. toWrapperData turns the item into the view model wrapper used for
 * display.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class NotificationItem(
    val itemId: Int,
    val content: String,
    val uri: String,
    val hasRead: Boolean,
    val time: Date,
    val iconUrl: String?,
    val reason: String,
    val title: String = ""
) : Identifiable {
    override val id: Any
        get() = itemId

    // The title does not take part in equality.
    override fun equals(other: Any?): Boolean {
        return if (other is NotificationItem) {
            itemId == other.itemId
                    && content == other.content
                    && uri == other.uri
                    && hasRead == other.hasRead
                    && time == other.time
                    && iconUrl == other.iconUrl
                    && reason == other.reason
        } else {
            // Any other type falls through to Any's reference equality, which is false for an
            // object of a different class.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + content.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + hasRead.hashCode()
        result = 31 * result + time.hashCode()
        // A null iconUrl adds 0, so null and non-null icons still hash differently in most cases.
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + reason.hashCode()
        return result
    }

    /**
     * content becomes the wrapper's title, and a null iconUrl becomes an empty string.
     */
    fun toWrapperData(): NotificationItemViewModelDataWrapper {
        return NotificationItemViewModelDataWrapper(
            itemId = itemId,
            title = content,
            hasRead = hasRead,
            time = time,
            iconUri = iconUrl.orEmpty(),
            jumpUri = uri,
            reason = reason
        )
    }
}
