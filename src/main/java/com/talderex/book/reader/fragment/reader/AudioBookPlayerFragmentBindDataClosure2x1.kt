/*
 * Runs on an Anko-style async context, so the network purchase stays off the calling thread. It
 * uses the fragment's hosting activity and the captured chapter's id.
 */
package com.talderex.book.reader.fragment.reader

import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.viewmodel.speech.AudioBookViewModel

/**
 * Auto purchases the chapter of [chapter] asynchronously.
 */
internal class AudioBookPlayerFragmentBindDataClosure2x1(private val fragment: AudioBookPlayerFragment,private val chapter: SyntheticSpeechViewModel.CurrentChapter):suspend (AnkoAsyncContext<AudioBookPlayerFragment>)->Unit{
    override suspend fun invoke(context: AnkoAsyncContext<AudioBookPlayerFragment>) {
        // requireActivity throws if the fragment is no longer attached when this runs.
        fragment.viewModel.autoPurchase(fragment.requireActivity(),chapter.chapterId)
    }

}
