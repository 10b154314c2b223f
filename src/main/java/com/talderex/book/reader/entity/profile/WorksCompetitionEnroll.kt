/*
 * Describes a competition enrollment and converts it into the title model used by
 * WorksCompetitionTitleViewBinder.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.R
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionTitleViewBinder

data class WorksCompetitionEnroll(
        val name: String,
        val reason: String,
        val url: String,
        val text: String?,
        val icon: Icon?,
        val fg_color: String?,
        val bg_color: String?,
) : Identifiable {
    /**
     * Recomputed on every read by formatting name into the works_competition_enroll_title string
     * resource.
     */
    val title: String
        get() = Res.getString(R.string.works_competition_enroll_title, name)

    data class Icon(
            val url: String,
            val height: Int,
    )

    /**
     * Constant 0, so every enrollment reports the same id.
     */
    override val id: Any get() = 0

    /**
     * Arguments are positional, so their order must match the WorksCompetitionTitle constructor.
     */
    fun toTitleV2(): WorksCompetitionTitleViewBinder.WorksCompetitionTitle =
            WorksCompetitionTitleViewBinder.WorksCompetitionTitle(
                    url, text, icon,
                    fg_color, bg_color,
                    name, reason,
            )
}
