/*
 * Agent list entry wrapping a notification; diffing compares type and data.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.livedata.Diffable

data class AgentNotificationItem(val type: String, val data: NotificationItem) : AgentListItem(), Diffable {

    /**
     * Uses the data class hashCode, so the id changes whenever type or data changes.
     */
    override val id get() = hashCode()

    override fun compareTo(another: Diffable) = when (another) {
        is AgentNotificationItem -> type == another.type && data == another.data
        else -> false
    }

    override fun getChangePayload(another: Diffable) = another as? AgentNotificationItem

}
