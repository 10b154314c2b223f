/*
 * Suspending background task that toggles the favourite status of one note.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.AnnotationManager

internal class AnnotationDetailFragmentOnCreateBottomViewClosure2x1x2(
    private val annotationData: Note,
) : suspend (AnkoAsyncContext<AnnotationDetailFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AnnotationDetailFragment>) {
        // The manager is looked up per works through the note's worksId, so the toggle goes to
        // that works' manager; the context argument is unused.
        AnnotationManager.ofWorks(annotationData.worksId).toggleFavStatus(annotationData)
    }
}
