/*
 * isValidFor matches an Int equal to worksId, or anything equal to annotationUUID.
 */
package com.talderex.book.reader.event

import java.util.UUID

class NoteFavStatusToggleEvent(val worksId: Int, val annotationUUID: UUID) {
    fun isValidFor(id: Any?) =
        (id is Int && this.worksId == id) or (annotationUUID == id)
}
