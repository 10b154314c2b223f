/*
 * Deletes one annotation for the fragment's works inside an async context, then shows a success
 * toast. The note decides which AnnotationManager call runs. The toast is only reached if that
 * call returns without throwing.
 */
package com.talderex.book.reader.fragment.ugc

import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.util.ToastUtils

internal class UgcNoteFragmentDoDeleteClosure2(
    private val note: Note,
    private val noteFragment: UgcNoteFragment
) : suspend (AnkoAsyncContext<UgcNoteFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<UgcNoteFragment>) {
        // Notes and underlines are removed through different calls
        if (note.isNote()) {
            AnnotationManager.ofWorks(noteFragment.worksId).deleteNote(note)
        } else {
            AnnotationManager.ofWorks(noteFragment.worksId).deleteUnderline(note.uuid)
        }
        // The message is posted through the context's uiThread, so the toast is shown from the UI
        // thread rather than from the background caller.
        context.uiThread {
            ToastUtils.showToast("删除成功")
        }
    }
}
