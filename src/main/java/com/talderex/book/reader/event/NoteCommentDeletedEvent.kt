/*
 * Holds an annotation UUID; isValidFor returns null when none, otherwise the equality result.
 */
package com.talderex.book.reader.event

import java.util.UUID

class NoteCommentDeletedEvent(val annotationUuid: UUID?) {
    fun isValidFor(id: UUID?) = annotationUuid?.equals(id)
}
