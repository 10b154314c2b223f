/*
 * A tool entry with an icon, a label and an optional link, keyed by that link.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

data class AgentTools(
    val icon: String,
    val text: String,
    val url: String?
) : Identifiable {
    override val id: Any
        get() = url ?: ""
}
