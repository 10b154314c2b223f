/*
 * Describes a discussion change on a works; discussionId defaults to 0 and data defaults to null.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.CommentEntity

class DiscussionChangedEvent(
        val worksId: Int, val discussionId: Int = 0,
        val isCreated: Boolean, val data: CommentEntity? = null
)
