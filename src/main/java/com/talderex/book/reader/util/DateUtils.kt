package com.talderex.book.reader.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Dates as the app prints them, and the spans of time between them. A null date prints as "".
 */
object DateUtils {
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * Earlier than anything the app stores: the default of a "last done" time never set.
     */
    @JvmField
    val START_OF_ARK_ERA: Date = Date(0)

    /**
     * Times past this point (2038-01-19, where 32-bit seconds overflow) are not real expiry times.
     */
    @JvmField
    val DATE_OVERFLOW_ISSUE_POINT: Date = Date(2147483647000L)

    private fun format(pattern: String, date: Date?, utc: Boolean = false): String {
        if (date == null) return ""
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /** 2024-03-05 */
    @JvmStatic
    fun formatDate(date: Date?): String = format("yyyy-MM-dd", date)

    @JvmStatic
    fun formatDate(millis: Long): String = formatDate(Date(millis))

    /**
     * A date sent as ISO 8601 text; other text is returned as it is.
     */
    @JvmStatic
    fun formatDate(text: String?): String = if (text == null) "" else parseIso8601(text)?.let { formatDate(it) } ?: text

    /** 2024-03-05 08:30 */
    @JvmStatic
    fun formatDateTime(date: Date?): String = format("yyyy-MM-dd HH:mm", date)

    @JvmStatic
    fun formatDateTime(millis: Long): String = formatDateTime(Date(millis))

    /** 03-05 08:30 */
    @JvmStatic
    fun formatDateTime2(date: Date?): String = format("MM-dd HH:mm", date)

    /** 2024.03.05 */
    @JvmStatic
    fun formatDateWithDot(date: Date?): String = format("yyyy.MM.dd", date)

    /** 2024年3月5日 */
    @JvmStatic
    fun formatDateWithUnit(date: Date?): String = format("yyyy年M月d日", date)

    /** 2024年3月5日 08:30 */
    @JvmStatic
    fun formatDateTimeWithUnit(date: Date?): String = format("yyyy年M月d日 HH:mm", date)

    /** 2024 - 03 - 05 */
    @JvmStatic
    fun formatDateWithSpace(date: Date?): String = format("yyyy - MM - dd", date)

    /** 2024 年 3 月 5 日 */
    @JvmStatic
    fun formatDateWithSpaceAndUnit(date: Date?): String = format("yyyy 年 M 月 d 日", date)

    /** 2024 年 3 月 */
    @JvmStatic
    fun formatYearMonth(date: Date?): String = format("yyyy 年 M 月", date)

    /** 3月5日 */
    @JvmStatic
    fun formatMonthDay(date: Date?): String = format("M月d日", date)

    /** 3.5 */
    @JvmStatic
    fun formatMonthDay2(date: Date?): String = format("M.d", date)

    /** 03-05 */
    @JvmStatic
    fun monthDay(date: Date?): String = format("MM-dd", date)

    /**
     * A date sent as text ("2024-03-05" or ISO 8601) as 03-05; other text is returned as it is.
     */
    @JvmStatic
    fun monthDay(text: String?): String {
        if (text == null) return ""
        val date = parseIso8601(text) ?: parse("yyyy-MM-dd", text) ?: return text
        return monthDay(date)
    }

    /** 2024年3月5日 */
    @JvmStatic
    fun formatAnnouncementDate(date: Date?): String = formatDateWithUnit(date)

    /** 08:30 */
    @JvmStatic
    fun formatTimeWithoutSecond(date: Date?): String = format("HH:mm", date)

    /** 8:30 */
    @JvmStatic
    fun formatTimeWithoutSecondAndZero(date: Date?): String = format("H:mm", date)

    /** 8:30 on the 12-hour clock */
    @JvmStatic
    fun formatTimeWithoutSecond12(date: Date?): String = format("h:mm", date)

    /**
     * A span of time held as a Date from 0, as minutes and seconds: 05:09.
     */
    @JvmStatic
    fun formatTimeWithoutHour(date: Date?): String = format("mm:ss", date, true)

    /**
     * "刚刚" under a minute ago, then minutes, hours, "昨天" and days up to a week; older dates
     * print as formatDate.
     */
    @JvmStatic
    fun formatPrettyDate(date: Date?): String = pretty(date) ?: formatDate(date)

    /**
     * As formatPrettyDate, but a date of this year older than a week prints as 03-05.
     */
    @JvmStatic
    fun formatPrettyDate2(date: Date?): String {
        if (date == null) return ""
        return pretty(date) ?: if (isSameYear(date, Date())) format("MM-dd", date) else formatDate(date)
    }

    /**
     * As formatPrettyDate, but older dates print with their time.
     */
    @JvmStatic
    fun formatPrettyDateTime(date: Date?): String = pretty(date) ?: formatDateTime(date)

    private fun pretty(date: Date?): String? {
        if (date == null) return ""
        val now = Date()
        val elapsed = now.time - date.time
        return when {
            elapsed < 0 -> null
            elapsed < MINUTE -> "刚刚"
            elapsed < HOUR -> "${elapsed / MINUTE} 分钟前"
            elapsed < DAY && isSameDay(date, now) -> "${elapsed / HOUR} 小时前"
            isSameDay(date, Date(now.time - DAY)) -> "昨天"
            elapsed < 7 * DAY -> "${maxOf(2, elapsed / DAY)} 天前"
            else -> null
        }
    }

    /**
     * More than three days ahead, the end time (formatDateTime); closer, the time left as
     * hours:minutes:seconds.
     */
    @JvmStatic
    fun formatDateTimeAboveThreeDaysSince(end: Date?): String {
        if (end == null) return ""
        val left = end.time - System.currentTimeMillis()
        if (left > 3 * DAY) return formatDateTime(end)
        val seconds = maxOf(0L, left / 1000)
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * A duration in seconds as hours and minutes: "2 小时 5 分钟", "5 分钟"; null counts as 0.
     */
    @JvmStatic
    fun hourMinute(seconds: Int?): String = hourMinute(seconds?.toLong())

    @JvmStatic
    fun hourMinute(seconds: Long?): String {
        val total = maxOf(0L, seconds ?: 0L)
        val hours = total / 3600
        val minutes = total / 60 % 60
        return if (hours > 0) "$hours 小时 $minutes 分钟" else "$minutes 分钟"
    }

    @JvmStatic
    fun formatIso8601(date: Date): String = format("yyyy-MM-dd'T'HH:mm:ssXXX", date)

    /**
     * "2024-03-05T08:30:00+08:00", with or without milliseconds, or ending in Z; anything else
     * gives null.
     */
    @JvmStatic
    fun parseIso8601(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        return parse("yyyy-MM-dd'T'HH:mm:ssXXX", text) ?: parse("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", text)
    }

    private fun parse(pattern: String, text: String): Date? = try {
        SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }

    /**
     * Whether now is still before [date]; false without a date.
     */
    @JvmStatic
    fun isBefore(date: Date?): Boolean = date != null && System.currentTimeMillis() < date.time

    /**
     * Whether now lies between the two; a missing end leaves that side open.
     */
    @JvmStatic
    fun isInRange(start: Date?, end: Date?): Boolean {
        val now = System.currentTimeMillis()
        return (start == null || start.time <= now) && (end == null || now <= end.time)
    }

    @JvmStatic
    fun isSameDay(a: Date?, b: Date?): Boolean {
        if (a == null || b == null) return false
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameYear(a: Date, b: Date): Boolean =
        Calendar.getInstance().apply { time = a }.get(Calendar.YEAR) == Calendar.getInstance().apply { time = b }.get(Calendar.YEAR)

    /**
     * [to] minus [from]; 0 when either is missing.
     */
    @JvmStatic
    fun millisBetween(from: Date?, to: Date?): Long = if (from == null || to == null) 0 else to.time - from.time

    @JvmStatic
    fun minuteBetween(from: Date?, to: Date?): Long = millisBetween(from, to) / MINUTE

    @JvmStatic
    fun getMinutesBetween(to: Date?, from: Date?): Long = millisBetween(from, to) / MINUTE

    @JvmStatic
    fun getHoursBetween(to: Date?, from: Date?): Long = millisBetween(from, to) / HOUR

    /**
     * Now minus [date]: negative for a date still ahead; 0 without a date.
     */
    @JvmStatic
    fun getMilliSecondsSince(date: Date?): Long = if (date == null) 0 else System.currentTimeMillis() - date.time

    @JvmStatic
    fun millisElapsed(date: Date?): Long = getMilliSecondsSince(date)

    @JvmStatic
    fun millisElapsed(millis: Long): Long = System.currentTimeMillis() - millis

    @JvmStatic
    fun getMinutesSince(date: Date?): Long = getMilliSecondsSince(date) / MINUTE

    @JvmStatic
    fun getHoursSince(date: Date?): Long = getMilliSecondsSince(date) / HOUR

    /**
     * Whole days between now and [date], past or ahead.
     */
    @JvmStatic
    fun getDaysSince(date: Date?): Long = abs(getMilliSecondsSince(date)) / DAY

    @JvmStatic
    fun getHourMilliSeconds(hours: Int): Long = TimeUnit.HOURS.toMillis(hours.toLong())
}
