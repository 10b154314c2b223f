/*
 * Same shape as the paused event: an Int id forwarded to WorksEvent.
 */
package com.talderex.book.reader.event

data class SpeechUnPausedEvent(val id: Int) : WorksEvent(id)
