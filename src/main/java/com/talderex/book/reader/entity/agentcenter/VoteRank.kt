package com.talderex.book.reader.entity.agentcenter

/**
 * One line of a rally's vote or sales figures: what is counted and its count, as shown.
 */
data class VoteRank(
    val name: String? = null,
    val value: String? = null,
)
