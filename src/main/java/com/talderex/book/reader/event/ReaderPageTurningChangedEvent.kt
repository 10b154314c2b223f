/*
 * Carries an integer turning method; the companion names the values 0 and 1.
 */
package com.talderex.book.reader.event

data class ReaderPageTurningChangedEvent(
	val turningMethod: Int
) {
	companion object {
		val TURNING_NORMAL = 0
		val TURNING_WITH_ONE_HAND = 1
	}
}
