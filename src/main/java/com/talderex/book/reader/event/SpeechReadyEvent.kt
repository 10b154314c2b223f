package com.talderex.book.reader.event

/**
 * 语音准备好时的广播
 */
data class SpeechReadyEvent(val mWorksId: Int) : WorksEvent(mWorksId)
