/*
 * Holds one competition award's display data; single and bg_color are var, so they can change
 * after construction.
 */
package com.talderex.book.reader.entity.profile

data class WorksCompetitionAward(
        val badge: String,
        val prize: String,
        val reason: String,
        val score: Float? = null,
        val alias: String? = null,
        val jury: String? = null,
        var single: Boolean = false,
        var bg_color: String? = null,
)
