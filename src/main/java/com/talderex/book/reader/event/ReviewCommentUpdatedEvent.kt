/*
 * Carries one CommentEntity; it is not a ReviewEvent, so it has no ids.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.CommentEntity

class ReviewCommentUpdatedEvent(val comment: CommentEntity)
