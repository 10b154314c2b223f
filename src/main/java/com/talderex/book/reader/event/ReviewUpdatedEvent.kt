/*
 * Holds one non-null Review; it is not a ReviewEvent, so it has no ids.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.Review

class ReviewUpdatedEvent(
	val entity: Review
)
