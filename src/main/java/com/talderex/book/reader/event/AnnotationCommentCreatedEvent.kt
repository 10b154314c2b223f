/*
 * Holds a target id, a reference id and the CommentEntity that was created.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.CommentEntity

class AnnotationCommentCreatedEvent(val targetId: Int, val refId: Int, val createdComment: CommentEntity)
