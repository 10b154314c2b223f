/*
 * Review event with the works id fixed at 0 and ratingId as review id.
 */
package com.talderex.book.reader.event

class ReviewCommentReplyDeletedEvent(val ratingId: Int, val commentId: Int): ReviewEvent(0, ratingId)
