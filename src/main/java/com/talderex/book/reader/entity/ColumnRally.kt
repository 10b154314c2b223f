/*
 * Holds one rally entry's state as fields plus derived helpers: background colour choice, award
 * and score-list checks, a null-safe vote total and a stage code from RallyStage. Nested data
 * classes carry the group, topic, vote, award, colour and similar sub-objects, and nothing here
 * changes state after construction.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ColumnRally(
    val abnormal_reason: String?,
    val group: Group?,
    val topic: Topic?,
    val link: String?,
    val in_final_sprint: Boolean,
    @get:JvmName("is_normalProperty") val is_normal: Boolean,
    val rec_vote: RecVote?,
    val vote_meta: List<VoteItem>?,
    val honors: List<HonorItem>?,
    val watchlist: String?,
    val not_finished_reason: String?,
    val has_finished: Boolean,
    val season: Int,
    val observation_groups: List<String>?,
    val awards: List<Award>?,
    val can_show_widget: Boolean = false,
    val bubble: Bubble?,
    val show_stage_vote: Boolean?,
    @get:JvmName("is_endedProperty") val is_ended: Boolean,
    val score_meta: List<ScoreItem>?,
    val is_new_agent_works: Boolean,
    val new_agent_works_info: NewAgentWorksInfo?,
    val rating_rule_url: String?,
    val colors: RallyColors?
) : Identifiable {
    fun is_normal() = is_normal

    fun is_ended() = is_ended

    data class Group(
        val color: String?,
        val name: String?,
        val link: String?,
        val icon: String?
    )

    data class RecVote(
        val current_stage_count: Int?,
        val previous_stage_count: Int?,
        val previous_stage_verified: Boolean,
        val total_count: Int?
    )

    data class Topic(
        val name: String,
        val group_name: String,
        val link: String
    )

    data class VoteItem(
        val name: String,
        val value: String
    )

    data class HonorItem(
        val icon: String,
        val text: String
    )

    data class Award(
        val title: String,
        val type: String,
        val text: String,
        val icon: Icon?
    )

    data class Icon(
        val url: String?,
        val scale: Int
    )

    data class Bubble(
        val icon_url: String?,
        val link: String?
    )

    data class ScoreItem(
        val name: String,
        val value: String
    )

    data class NewAgentWorksInfo(
        val text: String,
        val icon: String
    )

    data class RallyColors(
        val bg_light: String?,
        val bg_badge_light: String?,
        val fg_light: String?,
        val on_bg_badge_light: String?,
        val abnormal_bg_light: String
    )

    /**
     * Every instance reports the same id, 0, whatever its fields hold.
     */
    override val id: Any
        get() = 0

    /**
     * Normal entries take bg_light and others take abnormal_bg_light; a null colors object gives
     * null either way.
     */
    fun getBgColor(): String? = if (is_normal) colors?.bg_light else colors?.abnormal_bg_light

    /**
     * Null and empty lists both count as having no award.
     */
    fun hasAward(): Boolean = !awards.isNullOrEmpty()

    /**
     * A missing rec_vote or a null total_count reads as 0, so callers always get a plain count.
     */
    val totalRecVoteCountOrZero: Int
        get() = rec_vote?.total_count ?: 0

    /**
     * True only when score_meta is present and holds at least one item.
     */
    val isFinalElectionWorks: Boolean
        get() = !score_meta.isNullOrEmpty()

    /**
     * Returns STAGE_FINISHED whenever is_ended is set, except when current_stage_count is null and
     * previous_stage_verified is false, which returns STAGE_FINISHED_VERIFYING; a null rec_vote
     * with is_ended also returns STAGE_FINISHED. Any instance with is_ended false returns
     * STAGE_IN_PROGRESS regardless of rec_vote.
     */
    fun getRallyStage(): Int = when {
        // Branch order matters: with is_ended true, current_stage_count 3 and
        // previous_stage_verified false, this first branch wins and the result is STAGE_FINISHED,
        // not the verifying stage.
        is_ended && rec_vote?.current_stage_count != null -> RallyStage.STAGE_FINISHED
        is_ended && rec_vote?.previous_stage_verified == false -> RallyStage.STAGE_FINISHED_VERIFYING
        is_ended -> RallyStage.STAGE_FINISHED
        else -> RallyStage.STAGE_IN_PROGRESS
    }
}
