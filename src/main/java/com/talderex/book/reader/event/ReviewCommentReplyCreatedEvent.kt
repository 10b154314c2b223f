/*
 * Review event with the works id fixed at 0 and ratingId as review id.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.CommentEntity

class ReviewCommentReplyCreatedEvent(val ratingId: Int, val refId: Int, val createdComment: CommentEntity) : ReviewEvent(0, ratingId)
