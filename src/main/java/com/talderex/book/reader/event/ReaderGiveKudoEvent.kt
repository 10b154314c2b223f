/*
 * Data class carrying a single works id, compared by value.
 */
package com.talderex.book.reader.event

data class ReaderGiveKudoEvent(
	val worksId: Int
)
