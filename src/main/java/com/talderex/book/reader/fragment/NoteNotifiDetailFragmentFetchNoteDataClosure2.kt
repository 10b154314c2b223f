/*
 * Runs as the background body of an Anko async call for the note detail fragment. It loads the
 * note through annotationRepo, writes the record and the missing identifier back onto the
 * fragment, then queues a follow-up closure on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.annotationRepo
import java.util.UUID
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class NoteNotifiDetailFragmentFetchNoteDataClosure2(val fragment: NoteNotifiDetailFragment) : (AnkoAsyncContext<NoteNotifiDetailFragment>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<NoteNotifiDetailFragment>) {
        // Load the note by uuid if known, otherwise by id, and fill in the other identifier
        if (fragment.uuid != null) {
            fragment.noteInfoData = annotationRepo.getNoteRecManager(fragment.uuid!!).get()
            fragment.id = fragment.noteInfoData?.id_2
        } else {
            fragment.noteInfoData = annotationRepo.getNoteRecManager(fragment.id!!).get()
            fragment.uuid = UUID.fromString(fragment.noteInfoData?.uuid)
        }

        // The UI-thread closure is handed this object and is queued only after noteInfoData, id
        // and uuid have all been assigned above.
        asyncContext.uiThread(NoteNotifiDetailFragmentFetchNoteDataClosure2x1(this))
    }
}
