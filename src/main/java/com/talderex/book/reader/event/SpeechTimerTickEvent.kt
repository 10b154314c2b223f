package com.talderex.book.reader.event

/**
 * 定时计时更新时的广播
 */
data class SpeechTimerTickEvent(val millisUntilFinished: Long)
