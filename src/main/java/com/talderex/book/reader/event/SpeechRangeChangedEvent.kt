package com.talderex.book.reader.event

import com.talderex.book.reader.content.page.Range

/**
 * 语音进度发生变化时的广播
 */
data class SpeechRangeChangedEvent(
    val mWorksId: Int,
    val mChapterId: Int,
    val range: Range?,
) : WorksEvent(mWorksId)
