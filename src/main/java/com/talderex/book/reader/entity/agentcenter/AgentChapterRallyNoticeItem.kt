/*
 * Holds a rally notice's title and link for a list; items compare equal only when both fields
 * match, and no change payload is produced.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.cache.Identifiable

data class AgentChapterRallyNoticeItem(
    val title: CharSequence,
    val url: String,
) : Identifiable, Diffable {
    override val id: Int
        get() = 0

    override fun compareTo(another: Diffable): Boolean {
        return this == another
    }

    override fun getChangePayload(another: Diffable): Any? {
        return null
    }
}
