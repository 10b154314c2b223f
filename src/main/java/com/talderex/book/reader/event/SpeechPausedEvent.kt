/*
 * Data class event holding an Int id that it also passes to WorksEvent.
 */
package com.talderex.book.reader.event

data class SpeechPausedEvent(val id: Int) : WorksEvent(id)
