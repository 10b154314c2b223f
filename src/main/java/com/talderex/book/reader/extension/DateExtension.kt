/*
 * Date helpers that format with SimpleDateFormat in the default locale and time zone, plus a timer
 * that logs how long a block ran.
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DateUtils

import java.text.SimpleDateFormat
import java.util.Date

fun <T : Any> T.getCurrentYear(): String {
    return SimpleDateFormat("yyyy").format(Date())
}

val Date.getYear: String get() = SimpleDateFormat("yyyy").format(this)
val Date.getMonthAndDay: String get() = SimpleDateFormat("MM-dd").format(this)

val Date.to8601: String get() = DateUtils.formatIso8601(this)

/**
 * Logs the elapsed wall-clock milliseconds under tag, then returns the block's result; if the
 * block throws, nothing is logged.
 */
fun <T : Any, M> T.timeElapsed(tag: String = "", method:()->M): M {
    val millisStart = System.currentTimeMillis()
    var m = method()
    Logger.d(tag + ":" + "timeElapsed: ${System.currentTimeMillis() - millisStart}")
    return m
}
