/*
 * Competition entry for a work, holding season, year and awards plus V2 styling fields that feed a
 * title row.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.R
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionTitleViewBinder

data class WorksCompetition(
    val season: String,
    val year: String,

    val url: String?,
    val awards: List<WorksCompetitionAward>,

    // V2
    val name: String,
    val reason: String,
    val text: String?,
    val icon: WorksCompetitionEnroll.Icon?,
    val fg_color: String?,
    val bg_color: String?,
    val award_bg_color: String?
) : Identifiable {
    /**
     * Recomputed on every access by formatting the works_competition_title string resource with
     * season.
     */
    val title: String get() = Res.getString(R.string.works_competition_title, season)

    /**
     * Passes url, text, icon, the three colour strings, name and reason in that order, with a
     * literal false as the last argument.
     */
    fun toTitleV2() = WorksCompetitionTitleViewBinder.WorksCompetitionTitle(url, text, icon, fg_color, bg_color, name, reason, false)

    /**
     * Constant 0 for every instance.
     */
    override val id: Any get() = 0
}
