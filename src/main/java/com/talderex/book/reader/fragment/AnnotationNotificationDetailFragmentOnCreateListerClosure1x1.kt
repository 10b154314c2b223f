/*
 * Matches an AnnotationComment whose id equals the captured commentId, as a predicate usable for
 * searching comments.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.AnnotationComment

internal class AnnotationNotificationDetailFragmentOnCreateListerClosure1x1(private val commentId: Int) : (AnnotationComment) -> Boolean {
    override fun invoke(comment: AnnotationComment): Boolean {
        return (comment.id == commentId)
    }
}
