/*
 * Checks DateUtils formatting for relative ages, for a duration in seconds and for parsing ISO
 * 8601, using dates taken relative to the current clock.
 */
package com.talderex.book.reader.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** Dates print as the app's pages show them. */
class DateUtilsTest {
    /**
     * A date the given number of milliseconds before now, so each expectation holds whatever day
     * the test runs.
     */
    private fun ago(millis: Long) = Date(System.currentTimeMillis() - millis)

    @Test
    fun prettyDateCountsMinutesThenFallsBackToTheDate() {
        assertEquals("刚刚", DateUtils.formatPrettyDate(ago(10_000)))
        // 5 × 60 000 + 1 000 = 301 000 ms ago prints as five minutes.
        assertEquals("5 分钟前", DateUtils.formatPrettyDate(ago(5 * 60_000 + 1_000)))
        // 30 days back, past the relative range, so the pretty form equals the plain date.
        val old = ago(30L * 24 * 3600_000)
        assertEquals(DateUtils.formatDate(old), DateUtils.formatPrettyDate(old))
    }

    @Test
    fun durationInSecondsPrintsHoursAndMinutes() {
        // 3900 s is 3600 + 300, which is one hour and five minutes.
        assertEquals("1 小时 5 分钟", DateUtils.hourMinute(3900))
        assertEquals("0 分钟", DateUtils.hourMinute(null as Int?))
    }

    @Test
    fun iso8601IsReadWithOrWithoutMillis() {
        // The forms with and without .000 must parse to the same instant.
        assertEquals(DateUtils.parseIso8601("2024-03-05T08:30:00+08:00"), DateUtils.parseIso8601("2024-03-05T08:30:00.000+08:00"))
        assertEquals(null, DateUtils.parseIso8601("yesterday"))
    }
}
