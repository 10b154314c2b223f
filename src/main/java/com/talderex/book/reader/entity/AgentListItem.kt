/*
 * Base for agent list entries, read polymorphically from JSON by their type field.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.entity.adapter.RuntimeTypeAdapterFactory
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.cache.Identifiable

abstract class AgentListItem : Identifiable, Diffable {
    companion object {
        /**
         * Each access builds a new factory that maps "conversation" to AgentConversationItem and
         * "notification" to AgentNotificationItem; JvmStatic exposes the getter to Java.
         */
        @JvmStatic
        val agentListItemTypeAdapterFactory: RuntimeTypeAdapterFactory<AgentListItem>
            get() = RuntimeTypeAdapterFactory.of(AgentListItem::class.java, "type", true, true)
                    .registerSubtype(AgentConversationItem::class.java, "conversation")
                    .registerSubtype(AgentNotificationItem::class.java, "notification")
    }

}
