/*
 * Holds one comment count and sits outside the review event hierarchy.
 */
package com.talderex.book.reader.event

class ReviewCommentUpdateEvent(val commentCount : Int)
