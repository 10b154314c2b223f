/*
 * Carries the updated CommentEntity with its target id; discussionId defaults to 0.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.CommentEntity

class DiscussionUpdatedEvent(
        val targetId: Int, val discussionId: Int = 0,
        val entity: CommentEntity
)
