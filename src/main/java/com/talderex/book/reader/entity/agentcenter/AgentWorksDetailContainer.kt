package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

data class AgentWorksDetailContainer(
    val type: Int,
    val works: AgentWorksDetail
) : Identifiable {
    /**
     * Keyed by the detail's id rather than column_id.
     */
    override val id: Int
        get() = works.id

    /**
     * Type 0 marks a novella.
     */
    fun isNovella(): Boolean {
        return type == 0
    }
}
