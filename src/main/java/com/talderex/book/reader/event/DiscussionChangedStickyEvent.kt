/*
 * Same fields as DiscussionChangedEvent but without the comment data, and discussionId defaults to
 * 0.
 */
package com.talderex.book.reader.event

class DiscussionChangedStickyEvent(
        val worksId: Int, val discussionId: Int = 0,
        val isCreated: Boolean
)
