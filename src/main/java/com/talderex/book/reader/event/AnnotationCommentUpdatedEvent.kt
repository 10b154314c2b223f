/*
 * Wraps a single CommentEntity; it is a plain class, so equality is by identity.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.CommentEntity

class AnnotationCommentUpdatedEvent(val comment: CommentEntity)
