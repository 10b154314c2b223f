/*
 * Describes a chart channel and its types, each carrying display metadata and an optional period
 * code. The channel string is the Identifiable id, and Meta checks whether a period is set and
 * maps the month, season and year codes to indices 0 to 2.
 */
package com.talderex.book.reader.entity

import androidx.annotation.StringDef
import com.talderex.book.reader.manager.cache.Identifiable

data class ChartChannelsEntity(
    val channel: String,
    val name: String,
    val types: List<Type>
) : Identifiable {

    override val id: Any get() = channel

    data class Type(
        val meta: Meta,
        val name: String,
        val type: String
    ) {

        data class Meta(
            val background: Background,
            val description: String,
            val default_period: String?,
            @Period
            val period: String?,
            val title: String,
            val share_img: String,
            val url: String
        ) {

            /**
             * True only when period is non-null and contains at least one non-whitespace
             * character.
             */
            fun hasPeriod(): Boolean {
                return period.isNullOrBlank().not()
            }

            // Only month, season and year have an index; other periods give -1
            fun getPeriodIndex(): Int {
                // Example: "s" matches SEASON and yields 1, while "w" yields -1.
                return when (period) {
                    Period.MONTH -> 0
                    Period.SEASON -> 1
                    Period.YEAR -> 2
                    else -> -1
                }
            }

            /**
             * Lets lint limit annotated Strings to these five codes; SOURCE retention drops the
             * annotation after compilation.
             */
            @StringDef(
                Period.WEEK,
                Period.MONTH,
                Period.SEASON,
                Period.YEAR,
                Period.ALL,
            )
            @Retention(AnnotationRetention.SOURCE)
            annotation class Period {
                companion object {
                    const val WEEK = "w"
                    const val MONTH = "m"
                    const val SEASON = "s"
                    const val YEAR = "y"
                    const val ALL = "t"
                    private val arr = listOf(WEEK, MONTH, SEASON, YEAR, ALL)
                }
            }

            data class Background(
                val color: String,
                val url: String
            )
        }
    }
}
