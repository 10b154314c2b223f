/*
 * Works event whose rating id stays 0 unless the second constructor sets it; isValidForReviewId
 * checks for exact equality.
 */
package com.talderex.book.reader.event

class ReviewDeletedEvent(worksId: Int) : WorksEvent(worksId) {
	var ratingId: Int = 0

	constructor(worksId: Int, _ratingId: Int) : this(worksId) {
		ratingId = _ratingId
	}

	fun isValidForReviewId(_ratingId: Int): Boolean {
		return ratingId == _ratingId
	}
}
