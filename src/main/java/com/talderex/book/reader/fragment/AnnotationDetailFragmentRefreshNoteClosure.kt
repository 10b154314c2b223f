/*
 * Points the annotation detail fragment at a note and reloads it. A null noteUuid ends the task at
 * once. If the note differs from the one shown, idOrUuid and the navigation binding are updated
 * first; then the annotation for uuid is read from the manager cache.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import java.util.UUID

internal class AnnotationDetailFragmentRefreshNoteClosure(
    private val noteUuid: UUID?,
    private val fragment: AnnotationDetailFragment,
    private val uuid: UUID,
) : suspend (AnkoAsyncContext<AnnotationDetailFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AnnotationDetailFragment>) {
        noteUuid ?: return

        with(fragment) {

            // switch to the given note if it is not the one currently shown
            if (noteUuid != annotation?.uuid) {
                idOrUuid = noteUuid.toString()
                navigationViewDelegate?.bindNoteInfo(
                    worksId,
                    noteUuid.toString(),
                    forCurrentUser
                )
            }

            // The cache is read with uuid, not noteUuid, so the key can differ from the note just
            // bound.
            annotation = manager.getFromCache(uuid)

            annotation?.also {
                // Only on a cache hit does the task redraw the menu and fetch data, on the UI
                // thread.
                context.uiThread {
                    fragment.invalidateOptionsMenu()

                    fetchAnnotationData { fragment.refreshPartialData(1) }
                }
            }
        }

    }
}
