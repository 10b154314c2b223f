/*
 * Carries a paragraph id range, a note UUID and whether that note was added or deleted.
 */
package com.talderex.book.reader.event

import java.util.UUID

class ParaNoteAddedOrDeletedEvent(
        val startParaId: Long,
        val endParaId: Long,
        val uuid: UUID,
        val action: ParaNoteAddedOrDeletedEvent.Action
) {
    enum class Action {
        ADD, DELETE
    }
}
