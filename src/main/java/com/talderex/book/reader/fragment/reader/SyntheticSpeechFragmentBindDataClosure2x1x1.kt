/*
 * Runs as a background task that passes the fragment's hosting activity and the captured chapter's
 * id to the view model.
 */
package com.talderex.book.reader.fragment.reader

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel

// Background task that auto-purchases the chapter currently being played.
internal class SyntheticSpeechFragmentBindDataClosure2x1x1(
    private val fragment: SyntheticSpeechFragment,
    private val chapter: SyntheticSpeechViewModel.CurrentChapter
) : suspend (AnkoAsyncContext<SyntheticSpeechFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<SyntheticSpeechFragment>) {
        // requireActivity throws IllegalStateException if the fragment is detached when the task
        // runs, and the context argument goes unused.
        fragment.viewModel.autoPurchase(fragment.requireActivity(), chapter.chapterId)
    }
}
