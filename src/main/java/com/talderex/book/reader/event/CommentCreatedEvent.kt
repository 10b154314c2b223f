package com.talderex.book.reader.event

import java.util.UUID

/**
 * Posted when a comment is created on a note (annotationUuid) or on a review (reviewId).
 */
class CommentCreatedEvent @JvmOverloads constructor(
    val commentId: Int,
    val annotationUuid: String? = null,
    val reviewId: Int = 0
) {
    /** The note the comment was made on; null for a review's comment. */
    val noteUuid: UUID? get() = annotationUuid?.let { UUID.fromString(it) }

    fun isValidForAnnotationUuid(uuid: String?): Boolean = uuid != null && uuid == annotationUuid

    fun isValidForAnnotationUuid(uuid: UUID?): Boolean = isValidForAnnotationUuid(uuid?.toString())

    fun isValidForReviewId(id: Int): Boolean = reviewId != 0 && reviewId == id
}
