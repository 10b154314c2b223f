package com.talderex.book.reader.event

import java.util.UUID

/**
 * Posted when a note of a works is added, edited or deleted; [mUuid] names the note.
 */
class AnnotationUpdatedEvent @JvmOverloads constructor(
    worksId: Int,
    val mUuid: UUID?,
    val isDeletion: Boolean = false
) : WorksEvent(worksId) {

    fun isModification(): Boolean = !isDeletion

    fun isValidFor(uuid: UUID?): Boolean = uuid != null && uuid == mUuid
}
