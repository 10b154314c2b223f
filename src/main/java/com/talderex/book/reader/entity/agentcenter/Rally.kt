/*
 * Holds one season's vote and sales data plus a status code, with helpers that combine the season
 * number, the current-season flag and the status into yes/no checks.
 */
package com.talderex.book.reader.entity.agentcenter

data class Rally(
        val season: Int,
        val vote_list: List<VoteInfo>?,
        val vote_meta: List<VoteRank>?,
        val sales_meta: List<VoteRank>?,
        val status: Int,
        val reason: String?,
        val is_current_season: Boolean,
        val topic: String?,
        val group: String,
        val fold_vote_detail: Boolean,
        val is_vote_stage_started: Boolean
) {
    fun isSeason2AndNotQuit(): Boolean = season == 2 && isNotQuite()
    fun isSeason2AndQuit(): Boolean = season == 2 && !isNotQuite()
    fun isSeason2(): Boolean = season == 2
    fun isSeason3AndNotQuit(): Boolean = season == 3 && isNotQuite()
    fun isCurrentSeason(): Boolean = is_current_season
    fun isCurrentSeasonAndNotQuit(): Boolean = is_current_season && isNotQuite()
    fun isCurrentSeasonAndQuit(): Boolean = is_current_season && isQuit()
    /**
     * Status 0 is the only not-quit value; any other status, such as 1 or -1, makes isQuit true.
     */
    fun isNotQuite(): Boolean = status == 0
    fun isQuit(): Boolean = status != 0
    fun isPreRally() = !is_vote_stage_started
}
