/*
 * One subtitle segment: its text, its time bounds and its text index bounds.
 */
package com.talderex.book.reader.manager.speech

data class AudioSubTitleItem(
    val text: String,
    val time_begin: Double,
    val time_end: Double,
    val text_begin: Int,
    val text_end: Int
)
