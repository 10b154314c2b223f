/*
 * WorksEvent carrying a note UUID that is stored into uuidData at construction; activatedNoteUuid
 * simply proxies that mutable public field.
 */
package com.talderex.book.reader.event

import java.util.UUID

class NoteDetailUpdateEvent(worksId: Int, detailedNoteUUID: UUID): WorksEvent(worksId) {
    var uuidData: UUID? = null

    var activatedNoteUuid: UUID?
        get() = uuidData
        set(value) {
            uuidData = value
        }

    init {
        activatedNoteUuid = detailedNoteUUID
    }
}
