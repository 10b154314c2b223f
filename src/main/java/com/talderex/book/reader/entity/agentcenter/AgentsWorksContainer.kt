/*
 * Wraps a work with a type flag, where type 0 marks a novella, and builds its bullet-separated
 * status line for display.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

data class AgentsWorksContainer(
    val type: Int,
    val works: AgentWorks,
) : Identifiable {
    /**
     * Keyed by the column, not by the work's own id.
     */
    override val id: Int
        get() = works.column_id

    fun isNovella(): Boolean {
        return type == 0
    }

    fun getStatusStringWithoutPrice(): String {
        val tWorksStatus = works.works_status_cn ?: ""
        val tWorksContractStatus = works.works_contract?.status_cn ?: "未签约"
        val tWorksReviewStatus = works.finalized_cn ?: ""
        var result = ""
        val novella = isNovella()
        if (tWorksStatus.isNotEmpty()) {
            result += "${tWorksStatus} • "
        }
        result += tWorksContractStatus
        if (!novella) {
            // Non-novellas always get this segment, so a work with status "A", no contract and no
            // finalized_cn yields "A • 未签约 • ".
            result += " • ${tWorksReviewStatus}"
        }
        return result
    }

    fun getStatusString(): String {
        val price = works.price
        var statusString = ""
        // Zero or negative prices count as unpriced.
        val tPriceStatusString = if (price > 0) "已定价" else "未定价"
        statusString += getStatusStringWithoutPrice()
        statusString += " • ${tPriceStatusString}"
        return statusString
    }
}
