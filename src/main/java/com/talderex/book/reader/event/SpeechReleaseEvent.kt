/*
 * Event marking that speech for one works was released, keyed by its works ID.
 */
package com.talderex.book.reader.event

data class SpeechReleaseEvent(val mWorksId: Int) : WorksEvent(mWorksId)
