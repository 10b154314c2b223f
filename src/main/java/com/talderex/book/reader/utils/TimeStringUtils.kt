/*
 * Turns a minute count into a rounded day, hour or minute string with a Chinese unit label. Null
 * gives an empty string.
 */
package com.talderex.book.reader.utils

object TimeStringUtils {
    const val ONE_HOUR_MINUTES = 60
    const val ONE_DAY_MINUTES = 24 * ONE_HOUR_MINUTES

    fun minutesToTimeString(minutes: Int?): String {
        return if (minutes != null) {
            when {
                // The comparisons are strict: 1440 gives "24 小时" and 60 gives "60 分钟". Math.rint
                // rounds halves to even, so 90 gives "2 小时" and 150 also gives "2 小时".
                minutes > ONE_DAY_MINUTES ->
                    "" + (Math.rint(minutes.toDouble() / ONE_DAY_MINUTES)).toInt() + " 天"

                minutes > ONE_HOUR_MINUTES ->
                    "" + (Math.rint(minutes.toDouble() / ONE_HOUR_MINUTES)).toInt() + " 小时"

                else ->
                    "$minutes 分钟"
            }
        } else {
            ""
        }
    }
}
