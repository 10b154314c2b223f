/*
 * Review event for the given works and review ids, with an optional Review that defaults to null.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.Review

class ReviewCreatedEvent(worksId: Int, reviewId: Int, val review: Review? = null) : ReviewEvent(worksId, reviewId)
