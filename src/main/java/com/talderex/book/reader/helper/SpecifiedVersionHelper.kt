/*
 * Finds notes whose range has a negative start or end paragraph id. For each one that
 * hackRange5_11_8_2 accepts, it re-creates the range as an underline through AnnotationManager and
 * then drops the note from that manager's cache.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.Pref

object SpecifiedVersionHelper {
    @Throws(DataLoadException::class)
    fun checkArrRange5_11_8_2(arr: List<Note>, worksId: Int) {
        val brokenNotes = arr.filter {
            it.range.startPosition.paragraphId < 0 || it.range.endPosition.paragraphId < 0
        }

        // The stored key is removed once, before the loop, and only when at least one such note
        // exists.
        if (brokenNotes.isNotEmpty()) {
            Pref.ofWorks(worksId).remove("works_annotation_last_updated_at_3")
        }

        for (note in brokenNotes) {
            if (note.hackRange5_11_8_2(worksId)) {
                // A failing newUnderline is caught, so deleteFromCache still runs and the
                // remaining notes are still handled.
                try {
                    AnnotationManager.ofWorks(worksId).newUnderline(note.range, 0)
                } catch (e: Exception) {
                    Logger.ec(e)
                }

                AnnotationManager.ofWorks(worksId).deleteFromCache(note)
            }
        }
    }
}
